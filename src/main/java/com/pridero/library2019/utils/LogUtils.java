/*
 * Each message goes through String.valueOf, so a null message is logged as the text null.
 */
package com.pridero.library2019.utils;

import android.util.Log;

/**
 * android.util.Log with a fixed tag for the one-argument forms.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
