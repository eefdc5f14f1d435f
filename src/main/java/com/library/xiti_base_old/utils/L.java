package com.library.xiti_base_old.utils;

import com.pridero.library2019.utils.LogUtils;

/**
 * Short name for the library's log.
 */
public class L {
    /**
     * Passes straight to LogUtils.e and adds nothing.
     */
    public static void e(String msg) {
        LogUtils.e(msg);
    }

    public static void e(String tag, String msg) {
        LogUtils.e(tag, msg);
    }
}
