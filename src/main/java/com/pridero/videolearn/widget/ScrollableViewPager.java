/*
 * ViewPager whose swiping can be switched off with setPagingEnabled; it starts enabled.
 */
package com.pridero.videolearn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可设置不能滑动的ViewPager
 */
public class ScrollableViewPager extends ViewPager {
    private boolean scrollEnable = true;

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableViewPager(Context context) {
        this(context, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnable) {
            return super.onTouchEvent(ev);
        }
        // When paging is disabled, returning false means the pager neither consumes drags nor
        // intercepts them, so the page stays put.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Both branches pass the event on, so child views keep receiving touches while paging is
        // off.
        if (scrollEnable) {
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.scrollEnable = pagingEnabled;
    }
}
