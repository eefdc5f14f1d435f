/*
 * Holds names read from the bundled "index" JSON for the current app version and shares one lazily
 * built instance. Under "home" it reads the entry for the version name and "ceshi". Under "taocan"
 * it keeps the object for the version name, which getTaoCanName looks up.
 */
package com.example.mylibrary.Tool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 索引工具类
 */

public class IndexUtils {
    public String homeName = "";
    public String ceshihomeName = "";
    public JSONObject taoJson = null;

    public IndexUtils(String content, String versionname) {
        // On a JSONException, fields assigned before the failing lookup keep their values and the
        // rest stay at their defaults.
        try {
            JSONObject json = new JSONObject(content);
            homeName = json.getJSONObject("home").getString(versionname);
            ceshihomeName = json.getJSONObject("home").getString("ceshi");
            taoJson = json.getJSONObject("taocan").getJSONObject(versionname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getHomeName() {
        return homeName;
    }

    public String getCeShiHomeName() {
        return ceshihomeName;
    }

    public String getTaoCanName(String index) {
        try {
            // A missing key, or a null taoJson after failed parsing, both end in the catch and
            // return "".
            return taoJson.getString(index);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static IndexUtils instance;

    public static IndexUtils getInstance() {
        if (instance == null) {
            synchronized (IndexUtils.class) {
                if (instance == null) {
                    String versionname = canshu.getVersionName();
                    String content = FileUtils.readfromAssert("index");
                    instance = new IndexUtils(content, versionname);
                }
            }
        }
        return instance;
    }
}
