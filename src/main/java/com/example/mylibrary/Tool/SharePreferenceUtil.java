/*
 * Reads and writes boolean, string and int settings in the private preferences file named
 * "config", returning the given default when a key is absent.
 */
package com.example.mylibrary.Tool;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
	public static boolean getBoolean(Context ctx,String key,boolean defValue){
		// The preferences file is fetched on each call; every getter and setter here shares it.
		SharedPreferences sp=ctx.getSharedPreferences("config",Context.MODE_PRIVATE);
		return sp.getBoolean(key, defValue);
	}

	public static void setBoolean(Context ctx,String key,boolean value){
		SharedPreferences sp=ctx.getSharedPreferences("config",Context.MODE_PRIVATE);
		// commit writes synchronously before returning; its success flag is dropped here and in
		// the other setters.
		sp.edit().putBoolean(key, value).commit();
	}

	public static String getString(Context ctx,String key,String defValue){
		SharedPreferences sp=ctx.getSharedPreferences("config",Context.MODE_PRIVATE);
		return sp.getString(key, defValue);
	}

	public static void setString(Context ctx,String key,String value){
		SharedPreferences sp=ctx.getSharedPreferences("config",Context.MODE_PRIVATE);
		sp.edit().putString(key, value).commit();
	}

	public static int getInt(Context ctx,String key,int defValue){
		SharedPreferences sp=ctx.getSharedPreferences("config",Context.MODE_PRIVATE);
		return sp.getInt(key, defValue);
	}

	public static void setInt(Context ctx,String key,int value){
		SharedPreferences sp=ctx.getSharedPreferences("config",Context.MODE_PRIVATE);
		sp.edit().putInt(key, value).commit();
	}

	public static final String Grade_TITLENAME = "titlename";
	public static final String Grade_ViewTag = "viewtag";
	public static final String Grade_ViewId = "viewid";
}
