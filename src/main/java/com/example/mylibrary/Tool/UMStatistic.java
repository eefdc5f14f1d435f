package com.example.mylibrary.Tool;

import android.content.Context;

import com.pridero.library2019.utils.UMUtils;

import java.util.Map;

/**
 * The older library's analytics events, posted as the library's UMUtils posts them.
 */
public class UMStatistic {
    public static void postUMEvent(Context context, int type, String id, Map map, int value) {
        // All the arguments pass through to UMUtils unchanged.
        UMUtils.postUMEvent(context, type, id, map, value);
    }
}
