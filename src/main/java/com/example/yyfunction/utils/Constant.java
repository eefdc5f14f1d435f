/*
 * Collects module-wide constants: payment ids, intent extra keys, asset folder prefixes,
 * SharedPreferences keys and the integer codes 1 and 2. As a subclass of the base library's
 * Constants, it also exposes inherited fields, such as the XX_ZX read in NetWorkUtil.
 */
package com.example.yyfunction.utils;

import com.pridero.library2019.constant.Constants;

/**
 * @ class describe 常量
 */

public class Constant extends Constants {
    public static final String PAYID = "VOD_1";//微软英语支付id
    public static final String PAYIDYY = "XX_YY";//语言支付id
    public static final String KEY_STRING_EXTRA_BID = "bid";//bid
    public static final String KEY_STRING_EXTRA_NID = "nid";//nid
    public static final String KEY_STRING_EXTRA_TITLE = "title";//title
    public static final String KEY_STRING_EXTRA_CPOTION = "cPotion";//cPosition
    public static final String KEY_STRING_EXTRA_UPOTION = "uPotion";//uPosition
    public static final String CID = "kid_yy";//kid_yy
    public static final String FOLDER_NAV = "nav/";//nav
    public static final String FOLDER_SCS = "scs/";//scs
    public static final String FOLDER_YY = "yy/";//yy
    public static final int CONTENT = 2;
    public static final int MULU_VIEDO = 1;
    /**
     * A regular expression: the escaped pipes make String.split match the literal text |@&|
     * between entries, where an unescaped | would mean alternation.
     */
    public static String MULU_SEPATATE_SYMBOL = "\\|@&\\|";   //目录的分隔线     //目录解析时候分割线串   解析使用 转义
    /**
     * Not final, so it can be reassigned at runtime.
     */
    public static String IS_ENCHAN = "IS_ENCHAN_YY";
    public static final String SP_KEY_TX_WEIZHI = "weizhi";//weizhi
    public static final String SP_KEY_TX_NUMBER = "bfnumber";//bfnumber
    public static final String SP_KEY_TX_TIME = "bftime";//bftime
    public static final String SP_KEY_TX_NID = "NID";//nid
    public static final String SP_KEY_TX_BID = "BID";//bid
    public static final String SP_KEY_TX_SHUNXU = "shuxu";//shuxu
    public static final String SP_KEY_TX_ENCH = "ench";//ench
    public static final String SP_STRING_KEY_SAVEDATATIME = "savedatatime";
    public static final String PREFER_KEY_SCS_DATA = "scsdata";
}
