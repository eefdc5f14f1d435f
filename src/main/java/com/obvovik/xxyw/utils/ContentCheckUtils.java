/*
 * Runs a content check through the library's SecurityCheck and stores four comma-separated values
 * from its reply in shared preferences. Both overloads do the same work; one uses Constant.NOW_CID
 * and the other a content id the caller supplies. The callback's finish is called after success
 * and after error alike, so callers can continue whatever the outcome.
 */
package com.obvovik.xxyw.utils;

import android.content.Context;

import com.pridero.library2019.SecurityCheck;
import com.pridero.library2019.utils.SharePreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentCheckUtils {

    public static void check(final Context context, final ContentCheckCallBack callBack){
        SecurityCheck.contentCheck(Constant.NOW_CID, "3", new SecurityCheck.Security() {
            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String url = jsonObject.optString("u");
                    // The "u" field is split on commas, and the first four parts are stored in
                    // order as url, fw path, math_content and url_sx; any extra parts are ignored.
                    String[] res = url.split(",");
                    // A missing "u" gives an empty string that splits into one part, so that case
                    // lands here too; jumping to the catch stores nothing and leaves the earlier
                    // preference values as they were.
                    if (res.length < 4) throw new JSONException("u has fewer than four values");
                    SharePreferenceUtils.setString(context, Constant.KEY_STRING_URL,res[0]);
                    SharePreferenceUtils.setString(context,Constant.KEY_STRING_FW,res[1]);
                    SharePreferenceUtils.setString(context,"math_content",res[2]);
                    SharePreferenceUtils.setString(context,Constant.KEY_STRING_URL_SX,res[3]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even when parsing failed, so finish follows every successful reply.
                if (callBack != null){
                    callBack.finish();
                }
            }

            @Override
            public void error(String s) {
                if (callBack != null) {
                    callBack.finish();
                }
            }
        });
    }

    /**
     * Same as the overload above, except that the check runs for the given cid instead of NOW_CID.
     */
    public static void check(final Context context, String cid, final ContentCheckCallBack callBack){
        SecurityCheck.contentCheck(cid, "3", new SecurityCheck.Security() {
            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String url = jsonObject.optString("u");
                    String[] res = url.split(",");
                    if (res.length < 4) throw new JSONException("u has fewer than four values");
                    SharePreferenceUtils.setString(context, Constant.KEY_STRING_URL,res[0]);
                    SharePreferenceUtils.setString(context,Constant.KEY_STRING_FW,res[1]);
                    SharePreferenceUtils.setString(context,"math_content",res[2]);
                    SharePreferenceUtils.setString(context,Constant.KEY_STRING_URL_SX,res[3]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callBack != null){
                    callBack.finish();
                }
            }

            @Override
            public void error(String s) {
                if (callBack != null) {
                    callBack.finish();
                }
            }
        });
    }

    public interface ContentCheckCallBack {
        void finish();
    }
}
