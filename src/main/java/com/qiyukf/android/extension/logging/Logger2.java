/*
 * Instance logger that writes info and error messages to Android's Log under a fixed tag.
 */
package com.qiyukf.android.extension.logging;

import android.util.Log;

public class Logger2 {

    public boolean isEnabled() {
        return enabled;
    }

    private boolean enabled;
    private String tag;

    /**
     * Every instance gets the same tag and a disabled flag.
     */
    public Logger2() {
        tag = "NLogger";
        enabled = false;
    }

    public int info(String msg) {
        return Log.i(tag, msg);
    }

    public int error(String msg) {
        return Log.e(tag, msg);
    }

    public int error(String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }
}
