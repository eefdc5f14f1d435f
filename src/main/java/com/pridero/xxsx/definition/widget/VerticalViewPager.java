/*
 * A vertical pager that leaves unconsumed any touch move in which the finger goes down the screen
 * and passes all other events on.
 */
package com.pridero.xxsx.definition.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.youngkaaa.yviewpager.YViewPager;

/**
 * 手指向下移动时不处理触摸事件的纵向ViewPager
 */

public class VerticalViewPager extends YViewPager {
    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    float lastY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_MOVE){
            // lastY is updated even on skipped moves, so each move is compared only with the event
            // before it.
            if(lastY - ev.getY() < 0){
                lastY = ev.getY();
                return  false;
            }
        }

        lastY = ev.getY();
        return super.onTouchEvent(ev);
    }
}
