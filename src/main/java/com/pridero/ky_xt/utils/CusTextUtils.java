/*
 * Builds styled text for display: a lazily created shared instance wraps a string in a
 * SpannableString and enlarges and recolours one range of it.
 */
package com.pridero.ky_xt.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class CusTextUtils {
    private static CusTextUtils instance;

    public static CusTextUtils getInstance() {
        if (instance == null) {
            synchronized (CusTextUtils.class) {
                if (instance == null) {
                    instance = new CusTextUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The fifth argument is the end index, not a span length: for "Alarm 12" with start 6 and
     * length 8, only "12" is scaled and coloured. Color.parseColor throws IllegalArgumentException
     * on an unparseable colour string.
     */
    public SpannableString handlerAlarmData(String text, float multiple, String colorValue, int start, int length) {
        SpannableString stringSpan = new SpannableString(text);
        stringSpan.setSpan(new RelativeSizeSpan(multiple), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringSpan.setSpan(new ForegroundColorSpan(Color.parseColor(colorValue)), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return stringSpan;
    }
}
