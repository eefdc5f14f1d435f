/*
 * Shared constants for the app: storage folder names, keys for preferences and intent extras, a
 * content endpoint and content id, payment ids, and helpers that report whether the device counts
 * as a tablet. ContentCheckUtils stores its results under KEY_STRING_URL, KEY_STRING_FW and
 * KEY_STRING_URL_SX, and uses NOW_CID as its default content id.
 */
package com.obvovik.xxyw.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.pridero.library2019.constant.Constants;

/**
 * <pre>
 *     desc   : 常量
 * </pre>
 */
public class Constant extends Constants {

    public static final String FOLDER_YUWEN = "yuwen/";
    public static final String FOLDER_SCS = "scs/";
    public static final String FOLDER_NAV = "nav/";

    public static final String KEY_STRING_FW = "ywfw_path";
    public static final String KEY_STRING_URL = "url";
    public static final String KEY_STRING_HOME = "home";
    public static final String SP_STRING_KEY_SAVEDATATIME = "savedatatime";

    public static final String KEY_STRING_TIMESTP = "timestp";

    public static final String KEY_STRING_EXTRA_PYWORDLIST = "pyWordList";
    public static final String KEY_INT_EXTRA_GRADE = "grade";
    public static final String KEY_STRING_EXTRA_TITLE = "title";
    public static final String KEY_STRING_EXTRA_NID = "nid";
    public static final String KEY_STRING_EXTRA_BID = "bid";

    public static final String KEY_STRING_EXTRA_POSITION = "position";
    public static final String KEY_INT_EXTRA_INDEX = "index";
    public static final String KEY_STRING_SHAREPREFERENCE_NID = "sz_nid";

    public static final String KEY_STRING_SHAREPREFERENCE_UNIT_TITLENAME = "sz_titlename";
    public static final String KEY_STRING_URL_SX = "url_sx";

    public static final String KEY_INT_EXTRA_LOADPOSITION = "loadPosition";

    public static final String ASSETS_FILE_COMPOSITION = "composition";

    public static final String GETKWDATA = "http://api.example/content/getscs";
    /**
     * Content id passed by the one-argument ContentCheckUtils.check.
     */
    public static final String NOW_CID = "kid_yw";

    public static final int CONST_WRITINGDETAIL_PAGE = 80;

    public static final String PAYID_YWONLY = "ywonly";

    public static final String PAYID_XXYW = "YW";//小学语文会员id

    public static boolean isSPad(Context context){
        if(context==null) return false;
        return false;
    }

    /**
     * Masks screenLayout down to its size bits. The size constants rise from small to xlarge, so
     * large and xlarge screens count as a pad while small and normal ones do not.
     */
    public static boolean isPad(Context context){
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
