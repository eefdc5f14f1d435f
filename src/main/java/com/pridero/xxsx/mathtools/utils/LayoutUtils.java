/*
 * Builds layout params of a given width and height for LinearLayout, RelativeLayout or FrameLayout
 * parents. The caller has to pick the factory that matches the parent the view will be added to.
 */
package com.pridero.xxsx.mathtools.utils;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 设置布局大小
 */
public class LayoutUtils {

    /**
     * LinearLayout
     */
    public static android.widget.LinearLayout.LayoutParams Linearlayout(int width, int height) {
       // Width and height are pixels or the MATCH_PARENT / WRAP_CONTENT constants.
       return  new android.widget.LinearLayout.LayoutParams(width, height);
    }

    /**
     * RelativeLayout
     */

    public static RelativeLayout.LayoutParams RelativeLayout(int width, int height) {

        return new RelativeLayout.LayoutParams(width, height);
    }

    /**
     * FrameLayout
     */
    public static FrameLayout.LayoutParams FrameLayout(int width, int height) {
         return new FrameLayout.LayoutParams(width, height);
    }
}
