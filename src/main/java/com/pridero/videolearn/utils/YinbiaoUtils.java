/*
 * Turns a stored ASCII phonetic code into phonetic symbols by ordered string replacement; yinbiao2
 * also wraps the result in slashes.
 */
package com.pridero.videolearn.utils;

public class YinbiaoUtils {
    public static String yinbiao(String yinbiao) {
           // Order matters. Two-character codes first become placeholder symbols so the
           // single-letter rules cannot split them, and the last five pairs turn those
           // placeholders into their final symbols, e.g. "Ci" → "!" → "ɔɪ".
           String[] source = {"i:", "E:", "u:", "C:", "Ci", "B", "E", "i", "C", "u", "Q", "A", "F", "W", "V", "T", "N", "Z", "5", "7", "~", "_", "}", "{", "!", "^"};
        String[] target = {"~", "_", "}", "{", "!", "ɑ", "\u04d9", "ɪ", "ɒ", "ʊ", "ʌ", "æ", "∫", "θ", "ʒ", "ð", "η", "e", "ˈ", "ˌ", "i:", "ɜ:", "u:", "ɔ:", "ɔɪ", "g"};
        for (int i = 0; i < source.length; i++) {
            yinbiao = yinbiao.replace(source[i], target[i]);
        }
        return yinbiao;
    }

    public static String yinbiao2(String yinbiao) {
        yinbiao = "/" + yinbiao(yinbiao) + "/";
        return yinbiao;
    }
}
