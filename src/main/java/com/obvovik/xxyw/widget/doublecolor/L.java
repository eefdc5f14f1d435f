package com.obvovik.xxyw.widget.doublecolor;

import android.util.Log;

/**
 * Debug log of the Chinese module, under one tag.
 */
public class L {
    private static final String TAG = "xxyw";

    public static void e(String msg) {
        // String.valueOf makes a null message log as the text "null".
        Log.e(TAG, String.valueOf(msg));
    }
}
