/*
 * Tells whether a string is a positive number with a nonzero first digit: "7", "12.5" and "12."
 * pass, while "0.5", "012" and "" fail.
 */
package com.pridero.xxsx.mathtools.utils;

import java.util.regex.Pattern;

/**
 * 是否为以非零数字开头的正数（整数或小数）
 */
public class NumberUtils {


    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[1-9]\\d*\\.\\d*|[1-9]\\d*$");
        return pattern.matcher(str).matches();
    }
}
