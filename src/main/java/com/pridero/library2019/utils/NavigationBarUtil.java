/*
 * Keeps a content view's bottom padding equal to the screen height the window's visible frame does
 * not cover, so content clears the on-screen navigation bar. initActivity builds an instance that
 * registers a global layout listener on the decor view, and each layout pass recomputes the
 * padding. Static helpers report whether a bar exists or is shown, and read its height from system
 * resources.
 */
package com.pridero.library2019.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewTreeObserver;


/**
 * 描述：虚拟导航栏适配
 */
public class NavigationBarUtil {
    private View decorView;
    private View contentView;
    private boolean chenjin;

    /**
     * The instance is not kept here. The listener registered in the constructor holds it, and the
     * listener is never removed.
     */
    public static void initActivity(View decorView, View contentView, boolean chenjin) {
        new NavigationBarUtil(decorView, contentView, chenjin);
    }

    /**
     * 在要适配的activity中写
     */
    private NavigationBarUtil(final View decorView, View contentView, boolean chenjin) {
        this.decorView = decorView;
        this.contentView = contentView;
        this.chenjin = chenjin;
        // Runs on every layout pass, so anything that shrinks the visible frame, such as a soft
        // keyboard, also increases the padding.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resetViewHeight();
            }
        });
    }

    private void resetViewHeight() {
        Rect r = new Rect();
        /*
        decorView的高度 - (decorView的底部Rect高度，就是底部虚拟栏的位置 - 顶部Rect高度，就是状态栏的高度) = 虚拟栏的高度
         */
        decorView.getWindowVisibleDisplayFrame(r);
        int screenHeight = 0;
        try {
            // On API 28 and later the top safe inset of the display cutout is added. If the view
            // has no root insets or the display has no cutout, the null leads to the catch branch,
            // which uses heightPixels alone.
            if (Build.VERSION.SDK_INT >= 28) {
                DisplayCutout disCutout = decorView.getRootWindowInsets().getDisplayCutout();
                screenHeight = decorView
                        .getContext().getResources().getDisplayMetrics().heightPixels
                        + disCutout.getSafeInsetTop();
            } else {
                screenHeight = decorView
                        .getContext().getResources().getDisplayMetrics().heightPixels;
            }
        } catch (Exception e) {
            e.printStackTrace();
            screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
        }
        // Example with screenHeight 2340 and r.bottom 2214: immersive mode gives 126. Otherwise,
        // with r.top 80, the visible height is 2134 and the padding is 206.
        int paddingBottom = screenHeight - (chenjin ? r.bottom : (r.bottom - r.top));
        // setPadding causes another layout, which fires the listener again, so the check stops an
        // endless loop. The left, top and right padding are reset to 0.
        if (contentView.getPaddingBottom() != paddingBottom) {
            contentView.setPadding(0, 0, 0, paddingBottom);
        }
    }

    /**
     * 判断是否有虚拟按键显示
     */
    public static boolean isNavigationBarShown(final Activity activity) {
        int vis;
        View navigationBarBg = activity.findViewById(android.R.id.navigationBarBackground);
        // Returns false when the decor has no navigation bar background view.
        if (navigationBarBg == null) return false;

        vis = navigationBarBg.getVisibility();
        return !(vis == View.GONE || vis == View.INVISIBLE);
    }

    /**
     * 判断是否有虚拟按键
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        //判断虚拟键是否存在的第1种方式
        Resources rs = context.getResources();
        // Reads the framework's boolean config. An id of 0 means the resource does not exist.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }

        //判断虚拟键是否存在的第2种方式
        //特殊设备适配
        try {
            // Reads a system property through the hidden SystemProperties class by reflection. "1"
            // forces false, "0" forces true, any other value keeps the config result, and any
            // failure is ignored.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            String navBarOverride = (String) systemPropertiesClass.getMethod("get", String.class).invoke(systemPropertiesClass, "");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    /**
     * 获取底部虚拟栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        // Returns 0 when there is no bar or the dimension resource is missing.
        if (hasNavigationBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

}
