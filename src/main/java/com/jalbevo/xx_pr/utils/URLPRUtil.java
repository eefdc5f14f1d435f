/*
 * Runs an asynchronous SecurityCheck.contentCheck on a URL. From the JSON reply it takes the
 * comma-separated "u" field and saves four of its entries into SharedPreferences under url,
 * ywfw_path, math_content and url_sx. When CustomUtils.isPackName matches the package tested here,
 * entries 2 to 5 are used; otherwise entries 0 to 3. The caller's ContentCheckCallBack.finish()
 * runs once on every outcome: after a good parse, after a JSON or index error, and after a check
 * error. Callers can therefore wait on finish() and then read the stored values, which may be
 * unchanged from before.
 */
package com.jalbevo.xx_pr.utils;

import android.content.Context;

import com.pridero.library2019.SecurityCheck;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class URLPRUtil {

    /**
     * Signals only that the check has ended. It does not say whether any values were saved.
     */
    public interface ContentCheckCallBack{
        void finish();
    };
            //检验URL
    public static void startUrlCheck(final String xx_url,
                                     final Context mContext, final ContentCheckCallBack callBack) {

        SecurityCheck.contentCheck(xx_url, "3", new SecurityCheck.Security() {
            @Override
            public void success(String result) {
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    String urlPath = json.optString("u");
                    // A missing "u" gives one empty element, so splitpath[1] throws
                    // ArrayIndexOutOfBoundsException, which is caught below so finish() still
                    // runs.
                    String[] splitpath = urlPath.split(",");
                    // The log reads entries 0 to 2, so a list with fewer than three entries aborts
                    // here before anything is stored.
                    LogUtils.e("Url校验返回" + urlPath + "object" + result + "/" + splitpath[0] + "/"
                            + splitpath[1] + "/" + splitpath[2]);

                    // This branch needs at least six entries. Any missing one throws partway
                    // through and leaves the later keys unchanged.
                    if (CustomUtils.isPackName("com.pridero.p2")) {
                        SharePreferenceUtils.setString(mContext, "url",
                                splitpath[2]);
                        SharePreferenceUtils.setString(mContext, "ywfw_path",
                                splitpath[3]);
                        SharePreferenceUtils.setString(mContext,
                                "math_content", splitpath[4]);
                        SharePreferenceUtils.setString(mContext, "url_sx",
                                splitpath[5]);
                    } else {
                        // Example: "a,b,c" stores a as url, b as ywfw_path and c as math_content.
                        // splitpath[3] then throws, so url_sx keeps its old value.
                        SharePreferenceUtils.setString(mContext, "url",
                                splitpath[0]);
                        SharePreferenceUtils.setString(mContext, "ywfw_path",
                                splitpath[1]);
                        SharePreferenceUtils.setString(mContext,
                                "math_content", splitpath[2]);
                        SharePreferenceUtils.setString(mContext, "url_sx",
                                splitpath[3]);
                    }

                    LogUtils.e("内容URL" + splitpath[0]);

                } catch (JSONException | ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                // Sits outside the try, so the caller is released even when parsing failed.
                if (callBack != null) {
                    callBack.finish();
                }

            }

            @Override
            public void error(String error) {
                // On an error reply nothing is stored and finish() runs before the error is
                // logged.
                if (callBack != null) {
                    callBack.finish();
                }

                LogUtils.e(error);
            }

        });

    }

}
