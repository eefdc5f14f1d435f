/*
 * Extends ViewPager with a switch that stops finger swiping and, by putting a custom Scroller in
 * place through reflection when it is built, makes every page-change scroll last scrollDuration
 * milliseconds. The touch overrides read scrollEnable on each event, so setPagingEnabled takes
 * effect from the next touch.
 */
package com.library.xiti_base_old.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 增加可滑动开关，并固定页面切换的滑动时长
 */
public class ScrollableViewPager extends ViewPager {

    /**
     * Static, so every instance shares it; MyScroller reads it at the start of each scroll, so a
     * change applies to the next page switch of all pagers.
     */
    public static int scrollDuration = 200;//滑动持续时间

    private boolean scrollEnable = true;//是否允许左右滑动

    public ScrollableViewPager(Context context) {
        this(context, null);
        setMyScroller();
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMyScroller();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When paging is off, returning false refuses the touch so no drag starts; setCurrentItem
        // does not depend on touch and still scrolls.
        return scrollEnable ? super.onTouchEvent(ev) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Returning false when paging is off stops the pager from claiming the gesture for a
        // swipe, so children keep receiving it.
        return scrollEnable ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        return scrollEnable?super.dispatchTouchEvent(event):super.dispatchTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.scrollEnable = enabled;
    }

    /**
     * 替换ViewPager的Scroller，使切换使用固定的滑动时长
     */
    private void setMyScroller() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            //mScroller是ViewPager类中的私有属性，通过反射允许访问
            scroller.setAccessible(true);
            scroller.set(this, new MyScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyScroller extends Scroller {

        public MyScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy,
                                int duration) {
            // The duration ViewPager computes is dropped and replaced by scrollDuration, which
            // gives every switch the same length.
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }
    }
}
