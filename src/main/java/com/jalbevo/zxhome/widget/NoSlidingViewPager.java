/*
 * Acts as a ViewPager that pages only after setScrollable(true). While that is off, both touch
 * methods return false without calling the superclass, so no drag ever starts.
 */
package com.jalbevo.zxhome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSlidingViewPager extends ViewPager {

    /**
     * Off by default, so a new pager ignores swipes.
     */
    private boolean slide = false;

    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean slide){
        this.slide = slide;
    }

    /**
     * Returning false from both touch methods while slide is off keeps children touchable.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //仅在允许滑动时拦截事件，否则交给子View处理
        return slide && super.onInterceptTouchEvent(ev);
    }

    /**
     * Short-circuit evaluation skips the superclass entirely while slide is false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //仅在允许滑动时消费事件，否则向上传递给父View处理
        return slide && super.onTouchEvent(ev);
    }
}
