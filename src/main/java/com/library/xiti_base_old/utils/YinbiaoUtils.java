/*
 * Turns a letter-coded phonetic string into phonetic symbols with a fixed, ordered list of
 * replacements, and can wrap the result in slashes.
 */
package com.library.xiti_base_old.utils;

public class YinbiaoUtils {


    /**
     * 字母转换为音标
     */

    public static String yinbiao(String yb) {
        String[] src = {"i:", "E:", "u:", "C:", "Ci", "B", "E", "i", "C", "u", "Q", "A", "F", "W", "V", "T", "N", "Z", "5", "7", "~", "_", "}", "{", "!", "^"};
        String[] target = {"~", "_", "}", "{", "!", "\u0251", "\u04d9", "\u026a", "\u0252", "\u028a", "\u028c", "\u00e6", "\u222b", "\u03b8", "\u0292", "\u00f0", "\u03b7", "e", "\u02c8", "\u02cc", "i:", "\u025c:", "u:", "\u0254:", "\u0254\u026a", "g"};

        // Order matters. "i:" first becomes "~", the single-letter "i" rule runs later, and "~"
        // finally becomes "i:", so the colon form survives intact.
        for (int i = 0; i < src.length; i++) {
            yb = yb.replace(src[i], target[i]);
        }
        return yb;
    }

    /**
     * 把字母转换成音标，并且加上斜杠
     */
    public static String yinbiao2(String yb) {
        return "/" + yinbiao(yb) + "/";
    }
}
