/*
 * ViewPager whose swiping can be switched off. When paging is disabled, onTouchEvent and
 * onInterceptTouchEvent return false, so the pager neither moves nor takes touches from its
 * children. Dispatch is unchanged, so child views still receive events.
 */
package com.library.xiti_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollableViewPager extends ViewPager {
    private boolean scrollEnable = true;

    public ScrollableViewPager(Context context) {
        this(context, null);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnable) {
            return super.onTouchEvent(ev);
        }
        else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        else {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(scrollEnable){
            return super.dispatchTouchEvent(ev);
        }else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Checked on every touch event, so a change applies from the next event.
     */
    public void setPagingEnabled (boolean enabled) {
        scrollEnable = enabled;
    }

}
