/*
 * Runs the library's content check for this app's content id and, on success, saves four
 * comma-separated values from the reply's "u" field into shared preferences, then tells the
 * caller's callback the check is finished, on error as well.
 */
package com.pridero.xxsx.tools;

import android.content.Context;

import com.pridero.library2019.SecurityCheck;
import com.pridero.library2019.utils.SharePreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentCheckUtils {

	public static void check(final Context context, final ContentCheckCallBack callBack) {

		SecurityCheck.contentCheck(Constant.NOW_CID, "3", new SecurityCheck.Security() {

			@Override
			public void success(String signEntity) {
				try {
					JSONObject jso = new JSONObject(signEntity);
					String realUse = jso.optString("u");
					// Order matters: index 0 goes to url, 1 to ywfw_path, 2 to math_content and 3
					// to url_sx, so "a,b,c,d" stores a, b, c, d; with fewer than four values
					// nothing is saved, and extra values are ignored.
					String[] split = realUse.split(",");
					if (split.length < 4) throw new JSONException("u has fewer than four values");
					SharePreferenceUtils.setString(context, Constant.KEY_STRING_URL,  split[0]);
					SharePreferenceUtils.setString(context, Constant.KEY_STRING_FW, split[1]);
					SharePreferenceUtils.setString(context, "math_content", split[2]);
					SharePreferenceUtils.setString(context, Constant.KEY_STRING_URL_SX, split[3]);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// finish runs even when parsing failed, so callers cannot assume the preferences
				// were updated.
				if (null != callBack) {
					callBack.finish();
				}

			}

			@Override
			public void error(String signEntity) {
				if (null != callBack) {
					callBack.finish();
				}

			}
		});

	}


	public interface ContentCheckCallBack {
		void finish();
	}
}
