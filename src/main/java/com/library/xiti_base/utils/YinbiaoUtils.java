/*
 * Turns phonetic transcriptions written in ASCII codes into display symbols by passing each index
 * pair of the two parallel arrays, in order, through String.replace; yinbiao2 wraps the result in
 * slashes.
 */
package com.library.xiti_base.utils;

public class YinbiaoUtils {
    public static String yinbiao(String json){
        String[] strs=new String[]{
                "i:",
                "E:",
                "u:",
                "C:",
                "Ci",
                "B",
                "E",
                "i",
                "C",
                "u",
                "Q",
                "A",
                "F",
                "W",
                "V",
                "T",
                "N",
                "Z",
                "5",
                "7",
                "~",
                "_",
                "}",
                "{",
                "!",
                "^"
        };
        // Entries pair up with strs by index, so both arrays must keep the same length and order.
        String[] newstrs=new String[]{
                "~",
                "_",
                "}",
                "{",
                "!",
                "\u0251",
                "\u04d9",
                "\u026a",
                "\u0252",
                "\u028a",
                "\u028c",
                "\u00e6",
                "\u222b",
                "\u03b8",
                "\u0292",
                "\u00f0",
                "\u03b7",
                "e",
                "\u02c8",
                "\u02cc",
                "i:",
                "\u025c:",
                "u:",
                "\u0254:",
                "\u0254\u026a",
                "g"
        };
        // Order matters. The two-character codes are first replaced with single characters so the
        // later one-letter rules cannot split them, and the last five rules turn those characters
        // back. Example: "i:" becomes "~" at step 0, is untouched by the "i" rule, and becomes
        // "i:" again at step 20. Any "~" already in the input also ends up as "i:".
        for(int i=0;i<strs.length;i++){
            json=json.replace(strs[i],newstrs[i]);
        }
        return  json;
    }
    public static String yinbiao2(String str){
        return "/"+yinbiao(str)+"/";
    }
}
