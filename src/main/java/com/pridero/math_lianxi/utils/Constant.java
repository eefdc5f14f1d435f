/*
 * Holds app-wide mutable state shared between screens as static fields, such as the chosen
 * question category, current ids and print page size, along with key strings and fixed type codes.
 * It also offers static helpers over one SharedPreferences file. Every helper opens that file with
 * the Context of its first caller and caches it, and writes use commit.
 */
package com.pridero.math_lianxi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridero.library2019.constant.Constants;

public class Constant extends Constants {
    public static boolean IsHome=false;


    public static String XQ = "";
    public static String XQ_NAME = "";
    public static String NJ = "";
    public static String BB = "";
    public static String NID;
    public static String BID;
    public static String CID;

    public static int TAG = 0;
    /**
     * 当前用户选取类型
     * 0=口算比较，1=口算计算，2=比较与计算混合
     */
    public static int INT_CATEGORY = -1;
    /**
     * DataUtils acts only on these three values; INT_CATEGORY starts at -1, for which it adds no
     * exercise.
     */
    public static final int CATEGORY_0 = 0;
    public static final int CATEGORY_1 = 1;
    public static final int CATEGORY_2 = 2;
    /**
     * 表示当前选择的item序号＝cid题库编号,　进入纸张填写页面
     */
    public static int ORDER_INDEX = 0;
    /**
     * 直接进入口算页面，0=口算比较，1=口算计算，2=口算计算
     */
    public static int Intent_AC;


    public static final String SP_KS_BID = "ks_bid";
    public static final String SP_VERSION_INFO = "version_info";

    public static String FUNCTION_ID;

    /**
     * Name of the single preferences file behind every helper below.
     */
    private static String SPXMLNAME = "sp_config";
    /**
     * Opened by whichever helper runs first, then reused and never reset.
     */
    private static SharedPreferences sp;

    /**
     * list_result 成绩
     * list_print 未答题数据
     */
    public static final String INTENT_LIST_RESULT = "list_result";
    public static final String INTENT_LIST_PRINT = "list_print";
    public static final String INTENT_VERSION_INFO = "version_info";

    public static final String INTENT_STRING_TITLE = "title";
    public static final String INTENT_INT_RIGHTNUMBER = "rightNumber";
    public static final String INTENT_INT_TIME = "time";
    public static final String INTENT_INT_COUNT = "count";
    public static final String COUNT_TAG = "count";

    public static int Count=0;

    /**
     * 成绩单数据每页的行数
     */
    public static final int  PAGER_LINES = 14;
    /**
     * 成绩单作业数据
     */
    public static final int PAGER_NUMBER = 42;

    public static final String INTENT_INT_NUMBERS = "numbers";

    public static final String INTENT_INT_TAG = "tag";


    public static final int TYPE_FOOT = 1;

    /**
     * Unscaled size of one printable child view; MyPrintDocumentAdapter divides by pageHeight and
     * multiplies pageWidth by the resulting scale.
     */
    public static int pageWidth;
    public static int pageHeight;

    /**
     * RecyclerView Adapter数据类型,文章标题
     */
    public static final int TITLE = 0;
    /**
     * RecyclerView Adapter数据类型, 文章
     */
    public static final int CONTENT = 1;
    /**
     * 作业列表item
     */
    public static final int TYPE_STUDY = 0;

    /**
     * commit stores synchronously on the calling thread and returns only after the write; the
     * getters return defValue when a key is absent.
     */
    public static void removeKey(Context context, String key) {
        if (sp == null) {
            sp = context.getSharedPreferences(SPXMLNAME, Context.MODE_PRIVATE);
        }
        sp.edit().remove(key).commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (sp == null) {
            sp = context.getSharedPreferences(SPXMLNAME, Context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SPXMLNAME, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        if (sp == null) {
            sp = context.getSharedPreferences(SPXMLNAME, Context.MODE_PRIVATE);
        }
        sp.edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SPXMLNAME, Context.MODE_PRIVATE);
        }
        return sp.getInt(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SPXMLNAME, Context.MODE_PRIVATE);
        }
        return sp.getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        if (sp == null) {
            sp = context.getSharedPreferences(SPXMLNAME, Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).commit();
    }
}
