/*
 * Grid layout manager whose vertical scrolling can be turned off at run time.
 */
package com.pridero.math_lianxi.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Description: 可禁止垂直滚动的GridLayoutManager
 */
public class ScrollGridLayoutManager extends GridLayoutManager {
    // 是否可以垂直滚动 默认可以
    private boolean mCanVerticalScroll = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * 是否能垂直滑动
     */
    @Override
    public boolean canScrollVertically() {
        // True only when both the flag and GridLayoutManager allow it, so setting the flag cannot
        // force scrolling on a horizontal grid.
        return mCanVerticalScroll && super.canScrollVertically();
    }

    /**
     * 设置是否可以垂直滑动
     */
    public void setmCanVerticalScroll(boolean b) {
        this.mCanVerticalScroll = b;
    }

}
