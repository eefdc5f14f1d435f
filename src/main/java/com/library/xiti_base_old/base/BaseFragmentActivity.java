/*
 * Base activity that fixes a setup order for its subclasses. On create it clears saved fragment
 * state, drops the title bar, configures the status bar, sets the layout from getLayoutId, keeps
 * the screen on, binds views, and then calls initData and setViewsValue. It also records whether
 * the device is a tablet and offers dialog and toast helpers. When permission requests 102 or 103
 * come back denied and no rationale may be shown, it offers to open the app's system settings
 * page.
 */
package com.library.xiti_base_old.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.CustomDialog;

public abstract class BaseFragmentActivity extends BasePayActivity{
    /** 获取布局ID  */
    protected abstract int getLayoutId();

    /** 初始化数据  */
    protected abstract void initData();

    /** 设置ViewsValue值  */
    protected abstract void setViewsValue();

    /** 判断是否是平板  */
    protected boolean isPad = false;

    /** 初始化  */
    protected void onCreate(Bundle savedInstanceState) {
        // Removing this key stops the support fragment manager from restoring fragments saved by a
        // previous instance, so setup starts with no restored fragments.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        //初始化状态栏
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // finish() only marks the activity to close; onCreate keeps going, so an instance brought
        // to front still sets its layout and runs initData.
        if ((getIntent().getFlags()
                & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }

        // isPad stays false unless this check passes; it is set before initData, so subclass setup
        // can use it.
        if(CustomUtils.isPad(this)) {
            isPad = true;
        }

        //配置布局
        setContentView(getLayoutId());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Binding follows setContentView so the views exist; initData then runs before
        // setViewsValue, so the values set can depend on data loaded in initData.
        ButterKnife.bind(this);
        //初始化数据
        initData();
        //设置数据
        setViewsValue();
    }

    /**
     * 显示提示框
     */
    public void showWaitingDialog(String loadstr) {
        if (!(CustomDialog.isDialogShowing()))
            CustomDialog.show(this, loadstr, true, null);
    }

    public void showWaitingDialogUndissmiss(String loadstr) {
        if (!(CustomDialog.isDialogShowing()))
            CustomDialog.show(this, loadstr, false, null);
    }

    /**
     * 隐藏提示框
     */
    public void dismissWaitingDialog() {
        CustomDialog.dismissDialog();
    }

    /**
     * 短暂显示Toast提示(来自String)
     */
    public void toast(String text) {
        // Unlike the fragment's toast, this passes empty or null text straight to ToastUtils.
        ToastUtils.showShort(this, text);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request codes 102 and 103 are handled. Each denied permission whose rationale may
        // no longer be shown (the user chose not to be asked again) gets its own non-cancelable
        // dialog, so several such denials stack several dialogs.
        if (requestCode == 102 || requestCode == 103) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //用户拒绝
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        //用户拒绝且选择了不再提醒
                        // 显示前往设置的提示框
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("权限申请")
                                .setMessage("请在打开的窗口的权限中开启录音权限，以正常使用本应用")
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 跳转到应用设置界面
                                        try {
                                            // Opens this app's system details page; the result
                                            // comes back under request code 100, and any failure
                                            // to start it is silently ignored.
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                                            startActivityForResult(intent, 100);
                                        } catch (Throwable e) {
                                        }
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        builder.setCancelable(false);
                        builder.show();
                    }
                }
            }
        }
    }

}
