package com.example.mylibrary.Tool;

import com.pridero.library2019.utils.LogUtils;

/**
 * The older library's log.
 */
public class TLog {
    public static void error(String msg) {
        // Messages are logged at error level through LogUtils.e.
        LogUtils.e(msg);
    }
}
