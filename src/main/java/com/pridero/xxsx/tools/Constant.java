/*
 * Shared keys and thresholds for the app, added to the library's Constants: shared-preference key
 * names, intent extra keys, a request code, minimum disk sizes, and a helper that tells a tablet
 * from a phone by screen size class.
 */
package com.pridero.xxsx.tools;

import android.content.Context;
import android.content.res.Configuration;

import com.pridero.library2019.constant.Constants;

public class Constant extends Constants {
	public static final String SP_KEY_CUR_UID = "tool_cur_uid";
	public static final String SP_KEY_CUR_BOOK = "tool_cur_book";
	public static final String SP_KEY_CUR_BOOKID = "tool_cur_bookid";
	
	public static final String SP_KEY_INT_SHAREPREFERENCE_GRADE= "nianji";// 年级
	public static final String SP_KEY_INT_SHAREPREFERENCE_XUEQI= "xueqi";//学期 


	//判断是pad还是phone的方法。需要传过来context
	public static boolean isPad(Context context) {
		// Keeps only the size bits of screenLayout, so LARGE and XLARGE count as pad and SMALL and
		// NORMAL as phone, because the size constants rise in that order.
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static final String NOW_CID = "kid_sx";
	public static final String PAYID_SXONLY = "sxonly";
	public static final String PAYID_XXSX = "SX";
	/**
	 * KEY_STRING_URL_SX, KEY_STRING_URL and KEY_STRING_FW name preferences that ContentCheckUtils
	 * fills from the content check reply.
	 */
	public static final String KEY_STRING_URL_SX = "url_sx";
	public static final String KEY_STRING_URL = "url";
	public static final String KEY_STRING_FW = "ywfw_path";
	public static final String KEY_STRING_HOME = "home";
	public static final String KEY_STRING_TIMESTP = "timestp";

	//需要最小多少磁盘空间才能初始化相应的功能
	public static final int minDiskSize_ForCheck = 10;
	public static final int minDiskSize_ForSave = 5;
	public static final int minDiskSize_ForMiniFile = 1;
	public static final String INTENT_INT_KEY_GS_GRADE = "gs_grade";// 公式年级
	public static final String INTENT_INT_KEY_GS_POSITION = "gs_position";
	public static final int REQUESTCODE_DEFINITIONDETAIL = 101;
}
