/*
 * Singleton lookup table that converts symbol strings to short lowercase ASCII codes. The private
 * constructor fills the map once, and convert returns the mapped code when the whole input is a
 * key and the input unchanged otherwise.
 */
package com.library.xiti_base.utils;

import java.util.HashMap;
import java.util.Map;

public class SpeechYBConvert {

    private static SpeechYBConvert speechYBConvert;
    /**
     * Keys are matched as whole strings, so two-character entries such as "dr" or "ts" are single
     * lookups and inputs are never split.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Synchronized lazy creation, so the table is built at most once.
     */
    public static synchronized SpeechYBConvert getInstance() {
        if (speechYBConvert == null) {
            speechYBConvert = new SpeechYBConvert();
        }
        return speechYBConvert;
    }

    private SpeechYBConvert() {
        map.put("\u0251:", "aa");
        map.put("f", "f");
        map.put("\u00e6", "ae");
        map.put("g", "g");
        map.put("\u028c", "ah");
        map.put("h", "hh");
        map.put("\u0254:", "ao");
        map.put("d\u0292", "jh");
        map.put("e\u04d9", "ar");
        map.put("k", "k");
        map.put("a\u028a", "aw");
        map.put("l", "l");
        map.put("\u04d9", "ax");
        map.put("m", "m");
        map.put("a\u026a", "ay");
        map.put("n", "n");
        map.put("e", "eh");
        map.put("\u03b7", "ng");
        map.put("\u025c:", "er");
        map.put("p", "p");
        map.put("e\u026a", "ey");
        map.put("r", "r");
        map.put("\u026a", "ih");
        map.put("s", "s");
        map.put("\u026a\u04d9", "ir");
        map.put("\u222b", "sh");
        map.put("i:", "iy");
        map.put("t", "t");
        map.put("\u0252", "oo");
        map.put("\u03b8", "th");
        map.put("\u04d9\u028a", "ow");
        map.put("v", "v");
        map.put("\u0254\u026a", "oy");
        map.put("w", "w");
        map.put("\u028a", "uh");
        map.put("j", "y");
        map.put("u:", "uw");
        map.put("z", "z");
        map.put("\u028a\u04d9", "ur");
        map.put("\u0292", "zh");
        map.put("b", "b");
        map.put("dr", "dr");
        map.put("t\u222b", "ch");
        map.put("dz", "dz");
        map.put("d", "d");
        map.put("tr", "tr");
        map.put("\u00f0", "dh");
        map.put("ts", "ts");
    }

    public String convert(String symbol) {
        // Example: convert("h") returns "hh", convert("dr") returns "dr", and convert("x") returns
        // "x" because it is not a key; a null input is not a HashMap key here, so null is
        // returned.
        return isYB(symbol) ? map.get(symbol) : symbol;
    }

    private boolean isYB(String symbol) {
        return map.containsKey(symbol);
    }
}
