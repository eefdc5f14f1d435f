package com.example.mylibrary.Tool;

import android.os.Build;

/**
 * The phone's system facts.
 */
public class SystemUtil {
    /** The phone's model name. */
    public static String getSystemModel() {
        // This is Build.MODEL, the model name set in the system build.
        return Build.MODEL;
    }
}
