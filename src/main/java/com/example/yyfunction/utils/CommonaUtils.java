package com.example.yyfunction.utils;

/**
 * Text helpers of the dictation check.
 */
public class CommonaUtils {

    /**
     * The text with everything but letters and digits removed, so that a written answer is
     * compared with the word regardless of spaces and punctuation.
     */
    public static String StringFilter(String str) {
        // Null gives "", so a missing answer compares as empty text.
        if (str == null) {
            return "";
        }
        // \p{L} and \p{N} keep letters and digits of any script. Example: "It's a cat." becomes
        // "Itsacat".
        return str.replaceAll("[^\\p{L}\\p{N}]", "");
    }
}
