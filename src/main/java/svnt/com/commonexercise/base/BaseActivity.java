/*
 * Base for app screens that fixes the order of setup. The window title is removed before
 * super.onCreate, and the status bar is made translucent with dark icons and content drawn under
 * it. Subclass hooks then run in order: onCreateBefore, the layout step through
 * CustomUtils.setPadMode with two layout ids, and initWidget. initData runs once, on the first
 * window focus gain, guarded by a flag.
 */
package svnt.com.commonexercise.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.StatusBarUtil;

public abstract class BaseActivity extends BasePayActivity {

    /**
     * Holds the activity itself once onCreate has run, and null before that.
     */
    public Context mContext;
    protected Intent intent;

    /**
     * 是否初始化数据
     */
    private boolean initData = false;

    protected abstract int getContentView();

    protected abstract void onCreateBefore();

    protected abstract void initWidget();

    protected abstract int getContentPadView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is set, so it runs ahead of
        // super.onCreate and setPadMode.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        //手动设置沉浸式状态栏
        StatusBarUtil.setTranslucentStatus(this);
        //设置状态栏深色浅色切换
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        //设置头布局是否侵入状态栏，true不侵入，false侵入。
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        mContext = this;

        // 获取启动当前页面的Intent
        intent = getIntent();

        // 加载布局前的初始化操作
        onCreateBefore();
        // initWidget runs after this layout step, so widget lookups happen after the layout ids
        // have been handed over.
        CustomUtils.setPadMode(this, getContentView(), getContentPadView());
        // 初始化控件
        initWidget();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag keeps initData to a single call even though focus can be gained again, for
        // example after a dialog closes, so data setup waits until the window first has focus.
        if (hasFocus && !initData) {
            initData = true;
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
