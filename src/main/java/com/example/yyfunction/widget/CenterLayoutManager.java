/*
 * A linear layout manager whose smooth scrolling brings the target item to the middle of the list
 * instead of only into view. Each smoothScrollToPosition call builds a new centering scroller.
 * Scroll speed comes from the shared static time field, so changing time affects every instance.
 */
package com.example.yyfunction.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    //控制移动速度
    public static float time = 600;

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // The offset from the view's center to the box's center; e.g. box 0..1000 and view
            // 100..300 give 500 - 200 = 300, so the view's center moves 300 px to reach the box
            // center.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // 返回滑动一个pixel需要多少毫秒
            return time / displayMetrics.densityDpi;
        }

        @Override
        protected int getVerticalSnapPreference() {
            // -1 is SNAP_TO_START, but calculateDtToFit above ignores snapPreference, so items are
            // still centered.
            return -1;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return -1;
        }
    }

}
