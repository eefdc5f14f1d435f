/*
 * Holds static settings and shared runtime state for the exercise module: storage paths, intent
 * and preference keys, request endpoints, and mutable flags. Many fields are not final and are
 * written elsewhere. DateUtils.isSameType updates XITI_TYPE, IS_SAME_TYPE and ERROR_COUNT,
 * BitmapUtil.getRightBitmap fills RIGHT_BITMAP, and ContentCheckUtils stores preferences under the
 * URL keys.
 */
package com.library.xiti_base.utils;

import android.graphics.Bitmap;

import com.pridero.library2019.constant.Constants;

public class Constant extends Constants {
    public static boolean IS_SHOW_PARSING = false;
    public static String E_BID = "";
    public static String E_UID = "";
    public static String EB_IMAGE = "/error_book/image/";
    public static String FILE_EB_TEMP = "/error_book/bookstemp";
    /**
     * Computed once when the class loads, while E_BID is still "", so the value is
     * "error_book/temp". Assigning E_BID later does not change it.
     */
    public static String FILE_EB_TEMP_FILE = "error_book/" + E_BID + "temp";
    public static final String FILE_EB_VTEMP = "/error_book/versiontemp";
    public static final String FILE_EB_VTEMP_MULU = "/error_book/books.tmuluversiontemp";
    public static final String XQ_XUEQI = "xueqi";
    public static String XQ_NAME = "";
    public static String XQ = "";
    public static String NJ = "";
    public static String BB = "";
    public static String XITI_TYPE = "";
    /**
     * Counts how many times in a row isSameType has seen the same nid and type. A new type resets
     * it to 1.
     */
    public static int ERROR_COUNT = 0;
    public static boolean IS_SAME_TYPE = false;
    public static boolean IS_RESET = false;
    public static boolean IS_ADD_ERRBOOK = false;
    /**
     * Written 500 ms after getRightBitmap is called. Before that it holds the previous snapshot,
     * or null.
     */
    public static Bitmap RIGHT_BITMAP;
    public static Bitmap ERROR_BITMAP;

    public static int xueke = 2;

    public static final String SP_KEY_CUR_UID = "tool_cur_uid";
    public static final String SP_KEY_CUR_BOOKID = "tool_cur_bookid";
    public static final String SP_KEY_CUR_BOOK = "tool_cur_book";
    public static final String KEY_STRING_EXTRA_ISDC = "is_dc";
    public static final String KEY_INT_EXTRA_XUEKE = "xueke";
    public static final String KEY_INT_EXTRA_UNITPOSITION = "unitPosition";
    public static final String KEY_INT_EXTRA_CHILDPOSITION = "childPosition";
    public static final String KEY_STRING_EXTRA_UNITNAME = "unitName";
    public static final String KEY_STRING_EXTRA_CHILDNAME = "childName";
    public static final String KEY_STRING_EXTRA_VKNAME = "vkname";
    public static final String KEY_STRING_EXTRA_PID = "pid";
    public static final String KEY_STRING_EXTRA_VID = "vid";
    public static final String KEY_BOOLEAN_EXTRA_SHOW_EXPAND = "showExpand";

    public static final String KEY_STRING_EXTRA_TEACHER_ID = "teacher_id";
    public static final String KEY_STRING_URL = "url";
    public static final int MULU_TO_XITI = 40;
    public static final String KEY_STRING_URL_SX = "url_sx";
    public static final String INTENT_STRING_VIEDOURL = "videoUrl";
    public static final String INTENT_INT_VERSIONID = "id";

    /**
     * These are computed at class load from xueke, which starts at 2, giving "bid2" and "eName2".
     * Changing xueke later does not update them.
     */
    public static final String BID = "bid" + xueke;
    public static final String BB_ENAME = "eName" + xueke;
    /**
     * ywfw路径
     */
    public static final String KEY_STRING_FW = "ywfw_path";
    public static final String NJ_TITLENAME = "titleName";

    public static String downUrl = "";
    /**
     * Used as the content id passed to SecurityCheck.contentCheck.
     */
    public static final String NOW_CID = "kid_sx";//kid_sx
    public static final String ERROR_PATH = "/error_book/books.t";
    public static final String ERROR_BOOK_NAME = "books.t";
    public static final String versionName = "version.t";
    public static final String versionInfo = "/error_book/version.t";
    public static final String SP_VERSION_INFO = "info";

    /**
     * 获取题目不然，随机数的接口
     **/
    public static String GET_TYPE_TX_DATA = "http://fc.example/2016-08-15/proxy/math-api/math-http/gettms";
    public static String GET_TYPE_TX_DATA_RAMD = "/math-gettm";
}
