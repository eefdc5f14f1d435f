package com.pridero.library2019.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.constant.Constants;

/**
 * Device type, the server's supervise switches, and the course id a pay box sells.
 */
public class CustomUtils {

    /**
     * Large and xlarge screens count as a pad.
     */
    public static boolean isPad(Context context) {
        // Only the size bits are compared. SMALL 1 and NORMAL 2 fall below LARGE 3, and XLARGE 4
        // counts as large.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The pad layout in landscape on a pad, the phone layout in portrait otherwise.
     */
    public static void setPadMode(Activity activity, int resId, int padResId) {
        if (isPad(activity)) {
            activity.setContentView(padResId);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setContentView(resId);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Whether the switch is among the server's supervise switches (stored comma separated under
     * Constants.SUPERVISE_STATUS_SP by the startup check).
     */
    public static boolean isSuperviseStatus(Context context, String status) {
        String value = SharePreferenceUtils.getString(context, Constants.SUPERVISE_STATUS_SP, "");
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(status)) return false;
        // Entries are trimmed, so "a, b" matches "b". An empty switch never matches.
        for (String s : value.split(",")) {
            if (TextUtils.equals(s.trim(), status)) return true;
        }
        return false;
    }

    /**
     * Whether the OSS keys from the startup check are there (in memory or saved).
     */
    public static boolean isOssKeyFormal() {
        String id = Constants.accessKeyId;
        // The in-memory key wins. The saved one is read only when that is empty, and without
        // mContext the result is false.
        if (TextUtils.isEmpty(id) && MyApplication.mContext != null) {
            id = SharePreferenceUtils.getString(MyApplication.mContext, "accessKeyId", "");
        }
        return !TextUtils.isEmpty(id);
    }

    public static boolean isPackName(String packName) {
        // MyApplication.mContext must be set, because it is not null-checked here.
        return TextUtils.equals(MyApplication.mContext.getPackageName(), packName);
    }

    /**
     * The fee type of the pay box: the course id whose VIP unlocks the subject at the current school
     * level (xueke 0 English, 1 Chinese, 2 maths).
     */
    public static String getFu(Context context, int xueke, String xxzx) {
        return getFu(context, xueke, xxzx, "0");
    }

    /**
     * As getFu(context, xueke, xxzx); xxzx "1" is middle school ("mid_yy" for English, "zx_vod"
     * for the others), a null xxzx the level now shown.
     */
    public static String getFu(Context context, int xueke, String xxzx, String curriculumGrad) {
        // Any xxzx other than "1" gets a primary id. Any xueke other than 1 or 2 gets English.
        if (xxzx == null) xxzx = Constants.XX_ZX;
        if (TextUtils.equals("1", xxzx)) {
            return xueke == 0 ? "mid_yy" : "zx_vod";
        }
        switch (xueke) {
            case 1:
                return "kid_yw";
            case 2:
                return "kid_sx";
            default:
                return "kid_yy";
        }
    }
}
