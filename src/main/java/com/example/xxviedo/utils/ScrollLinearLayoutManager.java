package com.example.xxviedo.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list whose own scrolling can be turned off, so that a list nested in a scroll view
 * is scrolled by its parent (the linear counterpart of {@link ScrollGridLayoutManager}).
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {
    private boolean mCanVerticalScroll = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // While this is off, the list reports no vertical scrolling and its parent gets the drags.
        // When it is on again, LinearLayoutManager decides from its orientation.
        if (!mCanVerticalScroll) {
            return false;
        }
        return super.canScrollVertically();
    }

    /**
     * set 是否允许垂直滑动
     */
    public void setmCanVerticalScroll(boolean mCanVerticalScroll) {
        this.mCanVerticalScroll = mCanVerticalScroll;
    }
}
