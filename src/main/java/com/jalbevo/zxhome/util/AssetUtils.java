/*
 * Reads a named asset text as JSON and returns one string field from it, "TB" or "ZH"; a null or
 * empty read, or any JSON parse error or missing key, ends with a null result.
 */
package com.jalbevo.zxhome.util;

import android.text.TextUtils;

import com.pridero.library2019.utils.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetUtils {

    /**
     * The JSONException from an unparsable text or a missing "TB" key is caught and printed, so
     * the caller sees null.
     */
    public static String getTB(String json){
        String jsons= FileUtils.readFromAssert(json);
        String content=null;
        try {
            if(!TextUtils.isEmpty(jsons)){
                JSONObject object=new JSONObject(jsons);
                content=object.getString("TB");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }


    /**
     * Same as getTB but reads the "ZH" key.
     */
    public static String getZH(String json){
        String jsons= FileUtils.readFromAssert(json);
        String content=null;
        try {
            if(!TextUtils.isEmpty(jsons)){
                JSONObject object=new JSONObject(jsons);
                content=object.getString("ZH");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }
}
