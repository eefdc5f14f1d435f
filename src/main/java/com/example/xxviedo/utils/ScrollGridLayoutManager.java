/*
 * A GridLayoutManager whose vertical scrolling can be turned off at runtime; while the flag is
 * false, canScrollVertically reports false, and otherwise the normal grid behaviour applies.
 */
package com.example.xxviedo.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class ScrollGridLayoutManager extends GridLayoutManager {
    /**
     * Starts true, so a new instance scrolls like a plain GridLayoutManager until
     * setmCanVerticalScroll(false) is called.
     */
    private boolean mCanVerticalScroll = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        // 直接禁止垂直滑动
        if (!mCanVerticalScroll) {
            return false;
        }
        // With the flag on, the answer comes from GridLayoutManager, which still depends on the
        // grid's orientation.
        return super.canScrollVertically();
    }

    /**
     * set 是否允许垂直滑动
     *
     * @param mCanVerticalScroll
     */
    public void setmCanVerticalScroll(boolean mCanVerticalScroll) {
        this.mCanVerticalScroll = mCanVerticalScroll;
    }
}
