/*
 * Static helpers that write info, warn and error messages to Android's Log under one fixed tag.
 */
package com.qiyukf.android.extension.log;

import android.util.Log;

public class ExtLog {

    private static boolean enabled = false;

    private static String tag = "ExtensionLog";

    /**
     * Starts false and nothing shown sets it; info, warn and error write whatever its value.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    public static int info(String msg) {
        return Log.i(tag, msg);
    }

    public static int warn(String msg) {
        return Log.w(tag, msg);
    }

    public static int error(String msg) {
        return Log.e(tag, msg);
    }

    public static int error(String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }
}
