package com.pridero.mululibrary.utils;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Recolours a view's background: a shape gets the colour as its fill, any other drawable is
 * tinted with it. The drawable is mutated first, so views sharing it keep their colour.
 */
public class ShapeUtils {
    /**
     * color must be a form Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB"; anything
     * else throws IllegalArgumentException.
     */
    public static void changeColor(View view, String color) {
        Drawable background = view.getBackground();
        if (background == null) {
            return;
        }
        Drawable own = background.mutate();
        if (own instanceof GradientDrawable) {
            ((GradientDrawable) own).setColor(Color.parseColor(color));
        } else {
            // SRC_IN keeps the drawable's shape and alpha but gives every visible pixel the new
            // colour.
            own.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN));
        }
    }
}
