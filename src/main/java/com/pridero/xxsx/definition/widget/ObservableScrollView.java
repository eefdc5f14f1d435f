/*
 * A ScrollView that turns raw scroll offsets into one-time edge events. onScrollChanged compares
 * the scroll position with the top and with the child's height minus the view's own height. Two
 * flags remember the last edge reported, so each arrival or departure fires once. onTouchEvent
 * keeps the parent from intercepting a gesture and adds an upward-swipe event at the bottom; a
 * second listener receives every raw change.
 */
package com.pridero.xxsx.definition.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可以监听滑动初始和结尾的ScrollView
 */

public class ObservableScrollView extends ScrollView {

    private OnScrollChangeListener mOnScrollChangeListener;

    /**
     * Last edge state reported; both start false, so the first scroll that lands on an edge
     * reports arrival.
     */
    private boolean isScrollToStart= false;
    private boolean isScrollToEnd= false;

    public interface OnScrollChangeListener {
        /**
         * scroll到顶部且是上一次没有在顶部的状态
         * */
        void onScrollToStart();

        /**
         * scroll到底部且是上一次没有在底部的状态
         * */
        void onScrollToEnd();

        /**
         * 从顶部离开scroll时
         * */
        void onScrollFromStart();

        /**
         * 从底部离开scroll时
         * */
        void onScrollFromEnd();

        void onScrollUpFromEnd();
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);

        // Flags are only updated while an edge listener is set, so edges crossed without one are
        // not replayed later.
        if(mOnScrollChangeListener != null){
            if (getScrollY() == 0) {// 滚动到顶部
                if (isScrollToEnd) {
                    isScrollToEnd = false;
                    mOnScrollChangeListener.onScrollFromEnd();
                }
                if (!isScrollToStart) {
                    isScrollToStart = true;
                    mOnScrollChangeListener.onScrollToStart();
                }
            } else {
                if (isScrollToStart) {
                    isScrollToStart = false;
                    mOnScrollChangeListener.onScrollFromStart();
                }
                View v = getChildAt(0);
                if (v != null) {
                    // offset is the largest scroll position: a 1500 px child in a 1000 px view
                    // gives 500, so scrollY 500 reports the end and 499 reports leaving it. This
                    // branch is skipped at 0, so content that needs no scrolling never reports the
                    // end.
                    int offset = v.getHeight() - getHeight();
                    if (offset == getScrollY()) {// 滚动到底部
                        if (!isScrollToEnd) {
                            isScrollToEnd = true;
                            mOnScrollChangeListener.onScrollToEnd();
                        }
                    } else if (offset > getScrollY()) {//不是底部
                        if(isScrollToEnd){
                            isScrollToEnd = false;
                            mOnScrollChangeListener.onScrollFromEnd();
                        }
                    }
                }
            }
        }

        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollChanged(getContext(), x, y, oldX, oldY);
        }
    }

    /**
     * Presetting true suppresses the next onScrollToStart until the view leaves the top and
     * returns.
     */
    public void setScrollToStart(boolean scrollToStart) {
        this.isScrollToStart = scrollToStart;
    }

    public void setScrollToEnd(boolean scrollToEnd) {
        isScrollToEnd = scrollToEnd;
    }

    private float downY;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // 不让父容器拦截
                this.getParent().requestDisallowInterceptTouchEvent(true);
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // 允许父容器拦截
                this.getParent().requestDisallowInterceptTouchEvent(false);
                // Fires only at the bottom when the finger lifts more than 10 px above where it
                // went down, e.g. down at 300, up at 280.
                if(isScrollToEnd && downY - ev.getY() > 10){
                    mOnScrollChangeListener.onScrollUpFromEnd();
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        mOnScrollChangeListener = onScrollChangeListener;
    }

    public interface ScrollChangeListener {

        void onScrollChanged(Context context, int x, int y, int oldX, int oldY);
    }

    private ScrollChangeListener mScrollChangeListener;

    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        mScrollChangeListener = scrollChangeListener;
    }
}
