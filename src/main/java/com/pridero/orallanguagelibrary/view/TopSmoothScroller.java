/*
 * Smooth scroller for RecyclerView that aligns the target item's top or left edge with the start
 * of the list. It scrolls at a fixed physical speed set by a milliseconds-per-inch constant.
 */
package com.pridero.orallanguagelibrary.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

    private static final float MILLISECONDS_PER_INCH = 100f;

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int calculateTimeForDeceleration(int dx) {
        return super.calculateTimeForDeceleration(dx);
    }

    //调节平滑滚动速度 即:在垂直方向上的移动速度
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Gives milliseconds per pixel. At densityDpi 480 this is 100/480, about 0.21ms per pixel,
        // so one inch takes 100ms on any screen density.
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
    }

    //不提供滚动方向向量
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;  //对齐方式这里是以将要移动的view的顶部作为参考点
    }

    //当layoutManager为水平时对齐方式 SNAP_TO_START以左侧为参考点
    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }


}
