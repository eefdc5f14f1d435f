/*
 * Every getter and setter opens the same file through sp, so a value written by one screen is read
 * by any other. Reading a key with a getter of a different type than it was stored with throws
 * ClassCastException.
 */
package com.pridero.library2019.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value settings of the app, all in the private preferences file "config" (the file that
 * revoking the privacy consent clears). Writes use commit, so a value is stored on return.
 */
public class SharePreferenceUtils {
    private static final String NAME = "config";

    /**
     * The framework returns one cached SharedPreferences object per file name, so calling this on
     * each access does not reread the file.
     */
    private static SharedPreferences sp(Context ctx) {
        return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context ctx, String key, String defValue) {
        return sp(ctx).getString(key, defValue);
    }

    public static void setString(Context ctx, String key, String value) {
        // commit writes to disk on the calling thread and returns only after the write.
        sp(ctx).edit().putString(key, value).commit();
    }

    public static int getInt(Context ctx, String key, int defValue) {
        return sp(ctx).getInt(key, defValue);
    }

    public static void setInt(Context ctx, String key, int value) {
        sp(ctx).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(Context ctx, String key, boolean defValue) {
        return sp(ctx).getBoolean(key, defValue);
    }

    public static void setBoolean(Context ctx, String key, boolean value) {
        sp(ctx).edit().putBoolean(key, value).commit();
    }

    public static long getLong(Context ctx, String key, long defValue) {
        return sp(ctx).getLong(key, defValue);
    }

    public static void setLong(Context ctx, String key, long value) {
        sp(ctx).edit().putLong(key, value).commit();
    }

    public static void remove(Context ctx, String key) {
        // Afterwards, reads return the default passed in; getBoolean(ctx, key, false), for
        // example, gives false.
        sp(ctx).edit().remove(key).commit();
    }

    public static void clear(Context ctx) {
        // Drops every key in "config", including the remembered permission refusals.
        sp(ctx).edit().clear().commit();
    }
}
