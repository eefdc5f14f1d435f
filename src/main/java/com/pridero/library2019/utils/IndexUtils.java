/*
 * Lazily builds one shared instance from the "index" asset JSON and picks entries keyed by the
 * app's version name. The constructor reads a home name for that version, one under the fixed key
 * "ceshi", and a per-version "taocan" object used as an id-to-name map. If parsing fails, the
 * fields that were not yet filled stay at their defaults.
 */
package com.pridero.library2019.utils;

import com.pridero.library2019.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexUtils {

	private static IndexUtils instance;

	public String homeName = "";
	public String ceshihomeName = "";
	public JSONObject taoJson = null;

	public static IndexUtils getInstance() {
		// The outer check skips locking once the instance exists. The inner check stops two
		// threads that both passed the outer check from each building one.
		if (instance == null) {
			synchronized (IndexUtils.class) {
				if (instance == null) {
					String version = PackageUtils.getVersionName(MyApplication.mContext);
					String strJson = FileUtils.readFromAssert("index");
					instance = new IndexUtils(strJson, version);
				}
			}
		}
		return instance;
	}

	public String getHomeName() {
		return homeName;
	}

	public String getCeShiHomeName() {
		return ceshihomeName;
	}

	/**
	 * Returns "" when the id is missing or taoJson is null, since every exception is caught.
	 */
	public String getTaoCanName(String id) {
		try {
			return taoJson.getString(id);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}

	public IndexUtils(String strJson, String version) {
		try {
			JSONObject json = new JSONObject(strJson);
			// Assigned in order, so a missing key stops parsing at that point. For example, a
			// missing "ceshi" leaves taoJson null.
			homeName = json.getJSONObject("home").getString(version);
			ceshihomeName = json.getJSONObject("home").getString("ceshi");
			taoJson = json.getJSONObject("taocan").getJSONObject(version);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
