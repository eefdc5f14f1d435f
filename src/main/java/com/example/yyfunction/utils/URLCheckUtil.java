/*
 * Runs a remote content check for the given type with a fixed second argument. On success, it
 * stores four comma-separated values from the reply's u field in shared preferences under url,
 * ywfw_path, math_content and url_sx. The optional callback's finish runs on success, on error and
 * on a reply with too few parts, so callers can continue in each of these cases.
 */
package com.example.yyfunction.utils;

import android.content.Context;

import com.pridero.library2019.SecurityCheck;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class URLCheckUtil {

    public static void startUrlCheck(String type,Context mContext,ContentCheckCallBack callBack) {
        SecurityCheck.contentCheck(type, "3", new SecurityCheck.Security() {
            @Override
            public void success(String object) {
                String[] strings;
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    // optString returns an empty string when u is missing; that splits into one
                    // part, so it takes the too-few path.
                    String s = jsonObject.optString("u");
                    // The "u" field must hold at least four comma-separated parts; with fewer, it is
                    // treated as a parse error and finish is still called.
                    strings = s.split(",");
                    if (strings.length < 4) throw new JSONException("u has fewer than four values");
                    LogUtils.e("Url校验返回" +  s+"object"+object+"/"+strings[0]+"/"+strings[1]+"/"+strings[2]);
                    // Part 0 goes to url and parts 1 to 3 go to the next three keys in order; any
                    // part after the fourth is ignored.
                    SharePreferenceUtils.setString(mContext, "url", strings[0]);
                    SharePreferenceUtils.setString(mContext,"ywfw_path",strings[1]);
                    SharePreferenceUtils.setString(mContext,"math_content",strings[2]);
                    SharePreferenceUtils.setString(mContext,"url_sx",strings[3]);
                    LogUtils.e("内容URL"+strings[0]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callBack!=null)
                    callBack.finish();
            }

            @Override
            public void error(String object) {
                // On failure, finish runs before the error is logged.
                if (callBack!=null)
                    callBack.finish();
                LogUtils.e(object);

            }
        });
    }
    //验证回调
    public interface ContentCheckCallBack{
        /**
         * Called once per check after handling ends; on success, this happens after the
         * preferences are written.
         */
        void finish();
    }
}
