/*
 * Smooth-scrolls a RecyclerView until the target item's top or left edge meets the list's own, at
 * a fixed time per inch of screen. A single lazily built instance on the application context is
 * shared, and moveToPosition points it at a position and hands it to a layout manager to run.
 */
package com.pridero.math_lianxi.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.SdCardInfo;

public class TopSmoothScroller extends LinearSmoothScroller {
    private static final float MILLISECONDS_PER_INCH = 100f;

    public static TopSmoothScroller instance;

    public TopSmoothScroller(Context context) {
        super(context);

    }

    // 返回 :滑过 1 pixel 需要消耗的毫秒数
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // This is 100 ms divided by the screen's dots per inch; at 320 dpi that is 0.3125 ms per
        // pixel, so a 1000-pixel run takes about 312 ms.
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
    }

    /**
     * Returns the vector ，方向
     * (0, 1)-----》下
     * (1, 0)------》右
     * (0, -1)-----》上
     * (-1, 0)-----》左
     */
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    /**
     * 使用
     * linearSmoothScroller.setTargetPosition(targetPosition);
     * startSmoothScroll(linearSmoothScroller);
     */
    public void moveToPosition(RecyclerView.LayoutManager layoutManager, int position) {
        // This uses the shared instance, not this object, so getInstance must have run first or
        // this line throws NullPointerException.
        instance.setTargetPosition(position);
        layoutManager.startSmoothScroll(instance);
    }


    public static TopSmoothScroller getInstance() {
        if (instance == null) {
            // Double-checked creation: the second null test, made inside the lock on
            // SdCardInfo.class, stops two threads that both passed the first test from each
            // building an instance.
            synchronized (SdCardInfo.class) {
                if (instance == null) {
                    instance = new TopSmoothScroller(MyApplication.mContext);
                }
            }
        }
        return instance;
    }


    @Override
    protected int calculateTimeForDeceleration(int dx) {
        return super.calculateTimeForDeceleration(dx);
    }
}
