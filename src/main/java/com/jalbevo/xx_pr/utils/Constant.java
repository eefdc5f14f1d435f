/*
 * Shared keys and settings: intent extra names, SharedPreferences keys, folder prefixes and the
 * two content type codes. The final fields are fixed strings and ints. The other static fields can
 * be reassigned at runtime by any code.
 */
package com.jalbevo.xx_pr.utils;

public class Constant {
    public static final String FOLDER_YY = "yy/";
    public static final String FOLDER_SCS = "scs/";
    public static final String FOLDER_NAV = "nav/";
    public static final String KEY_STRING_EXTRA_CPOTION = "cPotion";
    public static final String KEY_STRING_EXTRA_UPOTION = "uPotion";

    public static final String KEY_STRING_EXTRA_BID = "bid";
    public static final String KEY_STRING_EXTRA_NID = "nid";
    public static final String KEY_STRING_EXTRA_XK = "xueke";
    public static final String KEY_STRING_EXTRA_TITLE = "title";


    public static final String SP_KEY_TX_BID = "BID";
    public static final String SP_KEY_TX_NID = "NID";
    public static final String SP_STRING_KEY_SAVEDATATIME = "savedatatime";

    /**
     * Type codes 1 and 2 for catalogue/video data and for content.
     */
    public static final int MULU_VIEDO=1;
    public static final int CONTENT=2;
    /**
     * Not initialised, so it reads 0 until some code assigns it.
     */
    public static int yy_xueke;

    public static String IS_ENCHAN = "IS_ENCHAN_YY"; //内容检验扫描头模式

    public static String CID = "kid_yy"; //做题cid

    public static String CIDGN = ""; //功能cid
}
