/*
 * Returns the unit ids of the signed-in user's VIP record from preferences. getVipData first
 * requires a user id and a stored week that matches the current one. It then passes the cached
 * JSON to checkVips, which removes one marker character from the payload, Base64-decodes the rest
 * and parses it into a VipBean.
 */
package com.pridero.home.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.pridero.library2019.bean.CommentBean;
import com.pridero.library2019.bean.VipBean;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;

import java.util.List;

public class CheckLockUtils {
    /**
     * 读取vip信息
     *
     * @param mContext
     */
    public static List<String> getVipData(Context mContext) {
        // Without a user id there is no VIP list, so null comes back here and on every other miss
        // below.
        if (TextUtils.isEmpty(ProjectInfo.getUserId())) {
            return null;
        }
        //判断是不是在同一周
        int week = DateUtils.changeweek();
        String isweek = SharePreferenceUtils.getString(mContext, "isweek", "");
        String vipdata = SharePreferenceUtils.getString(mContext, "vipdata", "");
        // The cache is used only when the stored "isweek" equals the current week number as a
        // string, so data saved in an earlier week yields null.
        if (TextUtils.equals(isweek, week + "")) {
            if (!TextUtils.isEmpty(vipdata)) {
                VipBean vipBean = checkVips(vipdata);
                if (vipBean == null) {
                    return null;
                } else {
                    return vipBean.getCids();
                }
            }
        }
        return null;
    }

    //解析缓存的vip数据
    private static VipBean checkVips(String vipdata) {
        CommentBean commentBean = GsonUtils.parseJsonToBean(vipdata, CommentBean.class);
        // Only a status of 200 with non-empty data is decoded; anything else returns null.
        if (commentBean != null && commentBean.getStatus() == 200) {
            String data = commentBean.getData();
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            String intime = commentBean.getIntime();
            //intime最后一位是data中需要去掉的字符位置
            String time = intime.substring(intime.length() - 1);
            if (!TextUtils.isEmpty(time)) {
                int times = Integer.parseInt(time);
                String leftPart = data.substring(0, times);
                String rightPart = data.substring(times + 1, data.length());
                byte[] decode = Base64.decode(leftPart + rightPart, 0);
                String loginBeanStr = new String(decode);
                VipBean vipBean = GsonUtils.parseJsonToBean(loginBeanStr, VipBean.class);
                return vipBean;
            } else {
                return null;
            }
        }
        return null;
    }
}
