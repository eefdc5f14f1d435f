/*
 * Runs a content check through SecurityCheck, then stores four comma-separated values from the
 * reply's "u" field in shared preferences. Afterwards it notifies the caller, whatever the
 * outcome.
 */
package com.library.xiti_base.utils;

import android.content.Context;

import com.pridero.library2019.SecurityCheck;
import com.pridero.library2019.utils.SharePreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentCheckUtils {
    /**
     * finish is called after a stored reply, a parse failure and an error alike, so the caller
     * learns only that the check ended. The preferences show what was saved.
     */
    public static void check(Context context, ContentCheckCallBack callBack) {
        SecurityCheck.contentCheck(Constant.NOW_CID,
                "3",
                new SecurityCheck.Security() {

                    @Override
                    public void success(String msg) {
                        try {
                            JSONObject jo = new JSONObject(msg);
                            // A missing "u" gives "", which splits into one empty element. That
                            // empty value is stored as the URL before array[1] throws.
                            String urlString = jo.optString("u");
                            // Fewer than four comma-separated parts throws
                            // ArrayIndexOutOfBoundsException, which the catch covers, so finish
                            // is still called.
                            String[] array = urlString.split(",");
                            // Values are stored in order, so a short reply leaves the earlier keys
                            // written. For example, "a,b" stores a and b, then throws at array[2].
                            // "a,b,c,d" maps to the URL, fw path, math_content and the sx URL.
                            SharePreferenceUtils.setString(context, Constant.KEY_STRING_URL, array[0]);
                            SharePreferenceUtils.setString(context, Constant.KEY_STRING_FW, array[1]);
                            SharePreferenceUtils.setString(context, "math_content", array[2]);
                            SharePreferenceUtils.setString(context, Constant.KEY_STRING_URL_SX, array[3]);
                        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                        if (callBack != null)
                            callBack.finish();
                    }

                    @Override
                    public void error(String msg) {
                        if (callBack != null)
                            callBack.finish();
                    }
                });
    }


    /**
     * Signals only that the check has ended, not whether it succeeded.
     */
    public interface ContentCheckCallBack {
        void finish();
    }
}
