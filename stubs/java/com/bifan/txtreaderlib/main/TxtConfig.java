// Stand-in for the TxtReader library's TxtConfig: page layout values (static fields) and reader settings kept in SharedPreferences.
package com.bifan.txtreaderlib.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class TxtConfig {
    private static final String PREFS = "TxtReaderConfig";

    /** Draw the pinyin over each Chinese character. */
    public static boolean isShowPinyin = false;
    public static int Page_LinePadding = 30;
    public static float Letter_Spacing = 0f;
    public static int MIN_TEXT_SIZE = 20;
    public static int Page_PaddingTop = 20;
    public static int Page_PaddingLeft = 20;
    public static int Page_PaddingRight = 20;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveTextColorPinyin(Context context, int color) {
        prefs(context).edit().putInt("TextColorPinyin", color).apply();
    }

    public static void saveTextColor(Context context, int color) {
        prefs(context).edit().putInt("TextColor", color).apply();
    }

    public static void saveBackgroundColor(Context context, int color) {
        prefs(context).edit().putInt("BackgroundColor", color).apply();
    }

    public static void savePageSwitchDuration(Context context, int duration) {
        prefs(context).edit().putInt("PageSwitchDuration", duration).apply();
    }

    public static void saveTextSize(Context context, int size) {
        prefs(context).edit().putInt("TextSize", size).apply();
    }

    public static void saveIsOnVerticalPageMode(Context context, boolean on) {
        prefs(context).edit().putBoolean("IsOnVerticalPageMode", on).apply();
    }

    public static void saveIsShowSpecialChar(Context context, boolean show) {
        prefs(context).edit().putBoolean("IsShowSpecialChar", show).apply();
    }

    public static void saveIsShowNote(Context context, boolean show) {
        prefs(context).edit().putBoolean("IsShowNote", show).apply();
    }

    public static void saveCanPressSelect(Context context, boolean can) {
        prefs(context).edit().putBoolean("CanPressSelect", can).apply();
    }

    static int getTextColor(Context context) {
        return prefs(context).getInt("TextColor", Color.BLACK);
    }

    static int getTextColorPinyin(Context context) {
        return prefs(context).getInt("TextColorPinyin", Color.GRAY);
    }

    static int getBackgroundColor(Context context) {
        return prefs(context).getInt("BackgroundColor", Color.WHITE);
    }

    static int getTextSize(Context context) {
        int fallback = (int) (18 * context.getResources().getDisplayMetrics().scaledDensity);
        return Math.max(MIN_TEXT_SIZE, prefs(context).getInt("TextSize", fallback));
    }
}
