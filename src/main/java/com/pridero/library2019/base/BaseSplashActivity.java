/*
 * Abstract splash activity that registers itself on the default EventBus, shows a privacy-policy
 * dialog and locks the screen orientation by device type. When the stored policy flag is false,
 * permission() runs at once and calls openMain, which subclasses implement. An event whose
 * toString is check_permission also calls permission(). The bus registration made in onCreate is
 * undone in onDestroy, so modeEvent only receives events while the activity is alive. On return
 * from the app settings screen (request 4097), it opens the main page if storage permission is
 * held; otherwise it shows a message and finishes.
 */
package com.pridero.library2019.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.example.library2019.R;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.PrivacyPolicyDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseSplashActivity extends Activity {

    /**
     * Read only inside privacyPolicy during onCreate, so any change must be made before that
     * point.
     */
    protected boolean isShowHw = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the dialog is shown, so events posted while it is open can reach
        // modeEvent.
        EventBus.getDefault().register(this);
        privacyPolicy();
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // Tablets get landscape and phones get portrait.
        if (CustomUtils.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 隐私政策提示
     */
    protected void privacyPolicy() {
        // Defaults to true, so a fresh install with no stored value shows the dialog.
        boolean privacyPolicy2 = SharePreferenceUtils.getBoolean(BaseSplashActivity.this, "privacyPolicy", true);
        boolean privacyPolicy3 = SharePreferenceUtils.getBoolean(BaseSplashActivity.this, "huaweipower", false);
        if (privacyPolicy2) {
            PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog(BaseSplashActivity.this);
            policyDialog.setShowHw(isShowHw);
            policyDialog.show();
        } else {
            permission();
        }
    }

    final void permission() {
        // Both branches end in openMain. Below API 23 there are no runtime permissions to handle.
        if (Build.VERSION.SDK_INT < 23) {
            //5.0及以下的版本直接跳转页面。
            openMain();
        } else {
            SharePreferenceUtils.getBoolean(BaseSplashActivity.this, "isSplash_permiss", true);
            openMain();
        }
    }

    /*required permissions*/
    private void reqPermission(String[]... permissionList) {
        // Opens the main page whether the permissions are granted or denied.
        AndPermission.with(BaseSplashActivity.this).runtime().permission(permissionList).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                openMain();
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                openMain();
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens this app's details page in the system settings, and the result comes back as 4097. A
     * failure to start that page is only printed.
     */
    private void openSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", MyApplication.mContext.getPackageName(), null);
        intent.setData(uri);
        try {
            startActivityForResult(intent, 4097);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only 4097 is handled here, and all other codes go to the superclass.
        if (requestCode == 4097) {
            if (AndPermission.hasPermissions(BaseSplashActivity.this, Permission.Group.STORAGE)) {
                openMain();
            } else {
                // The %s placeholder is filled with the app name from resources.
                String format = "\"%s\"需要访问您的设备上的照片、媒体内容和文件,没有该权限则不能使用";
                ToastUtils.show(BaseSplashActivity.this, String.format(format, getResources().getString(R.string.app_name)), Toast.LENGTH_LONG);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modeEvent(Object obj) {
        // Any posted object is matched by its toString, so a String event equal to
        // check_permission triggers permission().
        if ("check_permission".equals(obj.toString())) {
            permission();
        }
    }


    /**
     * 打开主页面
     */
    public abstract void openMain();
}
