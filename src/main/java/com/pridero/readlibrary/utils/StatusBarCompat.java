package com.pridero.readlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pridero.library2019.utils.StatusBarUtil;

/**
 * Keeps a reader's top bars clear of the status bar the readers draw under.
 */
public class StatusBarCompat {

    /**
     * Same value as StatusBarUtil gives, in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }

    /**
     * Adds the status bar's height to the view's top padding.
     */
    public static void setPaingTop(Activity activity, View view) {
        // Adds on every call, so calling it twice on one view pads it by twice the height.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
