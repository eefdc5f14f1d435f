/*
 * Base activity that sets up a title-less, keep-screen-on window, binds views and checks VIP
 * status when created. onCreate keeps a fixed order: window and status-bar setup, ButterKnife
 * binding, initData, setViewsValue, then a VIP check whose callback stores the result in
 * Constants.IsVip before calling setVipData, and finally showDialogDetails. Subclasses supply the
 * layout and these hooks; the dialog and toast helpers mirror the fragment base.
 */
package com.library.xiti_base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.CustomDialog;

public abstract class BaseFragmentActivity extends BasePayActivity {
    protected CheckVipUtils vipUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Drops the saved fragment state before super.onCreate, so the fragment manager does not
        // restore old fragments from the bundle.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");

        }

        // Window features must be requested before content is set, hence this call comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        //被带到前台启动时关闭当前Activity
        Intent intent = getIntent();
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                != 0) {
            // finish only marks the activity to close; the rest of onCreate below still runs.
            finish();
        }
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        CustomUtils.setPadMode(this, getLayoutId(), getLayoutId());
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Binding comes before initData and setViewsValue so bound fields are set when those hooks
        // run.
        ButterKnife.bind(this);
        initData();
        setViewsValue();
        //检测VIP
        vipUtils = new CheckVipUtils(this,"kid_sx");
        // setVipData runs from this callback, always after Constants.IsVip has been updated.
        vipUtils.setCallBack(isVip -> {
            Constants.IsVip = isVip;
            setVipData();
        });
        showDialogDetails();
    }


    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * 设置控件
     */
    protected abstract void setViewsValue();

    /**
     * 设置VIP后的布局
     */
    protected abstract void setVipData();

    protected abstract void showDialogDetails();

    /**
     * 等待框
     */
    public void showWaitingDialog(String string) {
        if (!CustomDialog.isDialogShowing()) {
            CustomDialog.show(this, string, true, null);
        }
    }

    public void showWaitingDialogUndissmiss(String string) {
        if (!CustomDialog.isDialogShowing()) {
            CustomDialog.show(this, string, false, null);
        }
    }


    /**
     * 取消等待框
     */
    public void dismissWaitingDialog() {
        CustomDialog.dismissDialog();
    }

    public void toast(String msg) {
        // Unlike the fragment version, passes msg on without checking for null or empty.
        ToastUtils.showShort(this, msg);
    }
}
