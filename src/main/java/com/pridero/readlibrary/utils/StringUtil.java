package com.pridero.readlibrary.utils;

/**
 * Text checks of the reading module.
 */
public class StringUtil {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String s) {
        // A string of spaces only is not empty here.
        return s == null || s.length() == 0;
    }
}
