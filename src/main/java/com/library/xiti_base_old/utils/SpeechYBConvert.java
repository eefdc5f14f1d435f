package com.library.xiti_base_old.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 音标工具类
 */
public class SpeechYBConvert {

    /**
     * One shared instance, built once with a fixed symbol table.
     */
    private static SpeechYBConvert speechYBConvert;

    private Map<String, String> map = new HashMap<>();

    public synchronized static SpeechYBConvert getInstance() {
        if (speechYBConvert == null) {
            speechYBConvert = new SpeechYBConvert();
        }
        return speechYBConvert;
    }

    /**
     * Keys are phonetic symbols, some of them two characters long. Values are lowercase phone
     * codes.
     */
    private SpeechYBConvert() {
        map.put("\u0251:", "aa");
        map.put("f", "f");//h
        map.put("\u00e6", "ae");//h
        map.put("g", "g");//z
        map.put("\u028c", "ah");//h
        map.put("h", "hh");//q
        map.put("\u0254:", "ao");//h
        map.put("d\u0292", "jh");//z
        map.put("e\u04d9", "ar");//h
        map.put("k", "k");//z
        map.put("a\u028a", "aw");//h
        map.put("l", "l");//z
        map.put("\u04d9", "ax");//h
        map.put("m", "m");//z
        map.put("a\u026a", "ay");//h
        map.put("n", "n");//z
        map.put("e", "eh");//h
        map.put("\u03b7", "ng");//z
        map.put("\u025c:", "er");//h
        map.put("p", "p");//z
        map.put("e\u026a", "ey");//h
        map.put("r", "r");//z
        map.put("\u026a", "ih");//h
        map.put("s", "s");//z
        map.put("\u026a\u04d9", "ir");//h
        map.put("\u222b", "sh");//s
        map.put("i:", "iy");//h
        map.put("t", "t");//z
        map.put("\u0252", "oo");//h
        map.put("\u03b8", "th");//h
        map.put("\u04d9\u028a", "ow");//h
        map.put("v", "v");//h
        map.put("\u0254\u026a", "oy");//h
        map.put("w", "w");//h
        map.put("\u028a", "uh");//h
        map.put("j", "y");//h
        map.put("u:", "uw");//h
        map.put("z", "z");//z
        map.put("\u028a\u04d9", "ur");//h
        map.put("\u0292", "zh");//s

        map.put("b", "b");//z
        map.put("dr", "dr");//s
        map.put("t\u222b", "ch");//c
        map.put("dz", "dz");//s
        map.put("d", "d");//z
        map.put("tr", "tr");//s
        map.put("\u00f0", "dh");//d
        map.put("ts", "ts");//s

    }

    /**
     * Only an exact whole-string key is converted. Any other input, including a longer string that
     * contains a key, is returned unchanged.
     */
    public String convert(String str) {
        return isYB(str) ? map.get(str) : str;
    }

    private boolean isYB(String str) {
        return map.containsKey(str);
    }

}
