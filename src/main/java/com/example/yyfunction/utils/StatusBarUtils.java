package com.example.yyfunction.utils;

import android.app.Activity;

import com.pridero.library2019.utils.StatusBarUtil;

/**
 * Status bar setup for full-screen screens: with(activity).init() lays the screen out under a
 * transparent status bar.
 */
public class StatusBarUtils {
    private final Activity activity;

    /**
     * Built through with(activity); nothing changes on screen until init() runs.
     */
    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public void init() {
        // Acts on the activity given to with(); call it once that activity exists.
        StatusBarUtil.setTranslucentStatus(activity);
    }
}
