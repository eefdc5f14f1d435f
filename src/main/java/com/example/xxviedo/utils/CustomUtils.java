/*
 * Device-form and video-progress helpers. One picks a tablet or phone layout and locks the
 * matching orientation. The others store and read per-video progress in chengji records keyed by
 * "zxx" plus the course id and the numeric vid.
 */
package com.example.xxviedo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.DialogUtil;

public class CustomUtils {

    /**
     * Large and extra-large screen size classes both count as tablets.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void setPadMode(Activity activity, int ResId, int PadResId) {
        if (isPad(activity)) {
            activity.setContentView(PadResId);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setContentView(ResId);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void setVideoProcess(String cid, String vid, float pro, String old) {
        try {
            chengji cj = new chengji(SdCardInfo.getInstance().sdCardsList);
            chengji.cj_u_INFO old_content = cj.getCJ("zxx" + cid, Integer.parseInt(vid));
            // An empty old suffix is replaced by the stored info behind an "@8@" marker, so the
            // record keeps its extra data; with no record it falls back to "@8@{}".
            if ("".equals(old)) {
                if (old_content != null) {
                    old = "@8@"+old_content.info;
                } else {
                    old = "@8@{}";
                }
            }
            // Progress leads the stored string: pro 0.5 with no prior record gives "0.5@8@{}".
            String update = pro + old;
            Log.d("test","保存数据:"+ update);
            // A NaN progress, such as one computed as 0/0, is never written.
            if(!update.contains("NaN")){
                cj.addCJ("zxx" + cid, Integer.parseInt(vid), update);
            }
        } catch (Exception e) {
            // getMessage() may be null, e.g. for a NumberFormatException on a bad vid, so the
            // comparison is made on the constant.
            if ("write failed".equals(e.getMessage())) { // 存储空间不足
                DialogUtil.dialogDiskError();
            }
        }
    }

    public static float getProcess(String cid, String vid) {
        chengji cj = new chengji(SdCardInfo.getInstance().sdCardsList);
        // An empty vid maps to record 0; a non-numeric vid throws NumberFormatException here, and
        // this method does not catch it.
        vid = TextUtils.isEmpty(vid) ? "0" : vid;
        chengji.cj_u_INFO old_content = cj.getCJ("zxx" + cid, Integer.parseInt(vid));
        // Missing records and non-positive stored values both read as 0.
        if (old_content != null && old_content.value > 0) {
            return old_content.value;
        } else {
            return 0;
        }
    }
}
