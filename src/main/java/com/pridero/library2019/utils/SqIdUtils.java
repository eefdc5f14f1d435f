/*
 * Fetches a per-device id from a server and caches it in shared preferences under "sqid". setSqId
 * posts the phone model, OS version and user id asynchronously, and getSqId reads whatever has
 * been cached. Because the post is asynchronous, getSqId returns the default "1" until a
 * successful response has been stored.
 */
package com.pridero.library2019.utils;

import android.content.Context;

import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.ProjectInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 传递唯一识别编号
 */

public class SqIdUtils {
    /**
     * 获取唯一识别id
     */

    public static void setSqId(Context context) {
        RequestParams params = new RequestParams("http://cp.studyhub.example/api_tool/return_sqid");
        // Adds header parameters built by AppSigning from the saved "timestp" preference, or from
        // an empty string when none is saved.
        AppSigning.addHeaderParams(params, SharePreferenceUtils.getString(MyApplication.mContext, "timestp", ""));
        params.addBodyParameter("phonetp", MobilePhoneModelUtils.getPhoneModel());
        params.addBodyParameter("cz", MobilePhoneModelUtils.getPhoneVersion());
        params.addBodyParameter("uid", ProjectInfo.getUserId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e(result);
                try {
                    JSONObject object = new JSONObject(result);
                    String status = object.getString("status");
                    // Only the exact status string "200" stores "retid"; any other status keeps
                    // the previous cached id. A missing field throws JSONException, which is only
                    // printed.
                    if (status.equals("200")) {
                        String sqid = object.getString("retid");
                        SharePreferenceUtils.setString(context, "sqid", sqid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    public static String getSqId(Context context) {

        return SharePreferenceUtils.getString(context, "sqid", "1");
    }


}
