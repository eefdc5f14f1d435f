/*
 * Loads the number font once per process and hands out spans that draw with it. Every span shares
 * the singleton's Typeface.
 */
package com.pridero.library2019.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Fonts of the word cards, loaded once from the assets.
 */
public class FontsUtils {
    private static final String NUM_FONT = "arialroundedmtbold.ttf";
    private static FontsUtils instance;
    private final Typeface numTypeface;

    private FontsUtils(Context context) {
        Typeface typeface;
        try {
            // createFromAsset throws a RuntimeException when the asset cannot be read as a font.
            // Falling back to Typeface.DEFAULT keeps the singleton usable.
            typeface = Typeface.createFromAsset(context.getAssets(), NUM_FONT);
        } catch (RuntimeException e) {
            typeface = Typeface.DEFAULT;
        }
        numTypeface = typeface;
    }

    public static synchronized FontsUtils getInstance(Context context) {
        if (instance == null) {
            // The application context is used, so the cached instance does not keep the first
            // caller's Activity.
            instance = new FontsUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A span drawing its text in the font of numbers and Latin letters.
     */
    public Object getMyNumTypefaceSpan() {
        // Each call returns a new span, because setting one span object twice on a Spannable keeps
        // only its last range.
        return new TypefaceSpan(numTypeface);
    }

    private static class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        private void apply(TextPaint paint) {
            // The bold or italic style the paint already had is carried onto the custom face, and
            // a paint without a typeface counts as style 0, normal.
            int oldStyle = paint.getTypeface() == null ? 0 : paint.getTypeface().getStyle();
            paint.setTypeface(Typeface.create(typeface, oldStyle));
        }
    }
}
