/*
 * Adds the subject-list endpoint and shared-preference keys to the inherited constants; the
 * timestamp key links the splash startup check to request signing in GradeSelect.
 */
package com.obvovik.zhongxue.utils;

import com.example.xxviedo.utils.Constant;

public class Constan extends Constant {
    public static final String URL_GETKEMU = "http://cp.app.example/web/getkms_nj";

    public static final String SP_STRING_NJ = "nj";
    public static final String SP_STRING_ABC = "abc";

    public static final String KEY_STRING_TIMESTP = "timestp";

    public static final String SP_INT_XUEQI_ID = "xueqi_id";

    public static final String SP_BOOLEAB_ISFIRSTLOGIN = "isFirstLogin";

}
