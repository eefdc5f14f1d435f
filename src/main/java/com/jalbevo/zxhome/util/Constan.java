/*
 * Extends the library Constants with this app's key names for saved settings, intent extras and
 * cached data, plus one server address.
 */
package com.jalbevo.zxhome.util;

import com.pridero.library2019.constant.Constants;

public class Constan extends Constants {

    /**
     * Holds the same string as KEY_BOOLEAB_ISFIRSTLOGIN, so code using either name reads and
     * writes the same entry.
     */
    public final static String SP_BOOLEAB_ISFIRSTLOGIN = "isFirstLogin";//是否第一次使用当前账号登录
    public final static String SP_INT_XUEQI_ID = "xueqi_id";//学期的id
    public final static String SP_STRING_NJ = "nj";//年级参数
    public final static String SP_STRING_ABC = "abc";
    public final static String KEY_BOOLEAB_ISFIRSTLOGIN = "isFirstLogin";//是否第一次使用当前账号登录
    public final static String KEY_STRING_XUEQI = "xueqi";//上学期 本学期 下学期数据保存的key
    public final static String KEY_STRING_GRADE = "nianji";//年级的key

    public final static String KEY_STRING_HOME = "home";//首页的数据
    /**
     * The bid0, cover0 and timestp keys have no inline note; their meaning comes from where
     * callers use them.
     */
    public final static String KEY_STRING_BIDY="bid0";
    public final static String KEY_STRING_COVERY="cover0";
    public final static String KEY_STRING_TIMESTP="timestp";
    /**
     * The five KEY_STRING_EXTRA names are keys for values passed between screens.
     */
    public final static String KEY_STRING_EXTRA_BID="bid";
    public final static String KEY_STRING_EXTRA_NID="nid";
    public final static String KEY_STRING_EXTRA_TITLE="title";
    public final static String KEY_STRING_EXTRA_UPOTION="uPotion";
    public final static String KEY_STRING_EXTRA_CPOTION="cPotion";
    public final static String KEY_STRING_URL="url";
    public final static String URL_GETKEMU="http://cp.courses.example/web/getkms_nj";//获取课程

}
