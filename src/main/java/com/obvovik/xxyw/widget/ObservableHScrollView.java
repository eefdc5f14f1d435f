/*
 * A horizontal scroll view that reports every scroll offset change, together with its context, to
 * one optional listener. When paging is enabled it also keeps its parent from taking over the
 * touch stream, so horizontal drags stay with this view.
 */
package com.obvovik.xxyw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ObservableHScrollView extends HorizontalScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(Context context,int l, int t, int oldl, int oldt);
    }

    /**
     * There is a single slot: setting a new listener replaces the old one, and passing null stops
     * the reports.
     */
    private ScrollViewListener scrollViewListener = null;
    private boolean isPagingEnabled = false;

    public ObservableHScrollView(Context context) {
        super(context);
    }

    public ObservableHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHScrollViewChangeListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first so the scroll state is updated before the listener sees the
        // new and old offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(getContext(),l,t,oldl,oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // The disallow request is sent on every intercept check while paging is on. The intercept
        // decision itself is still left to HorizontalScrollView.
        if (isPagingEnabled) {
            //通知ParentView不要对touch进行拦截
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    //打开ScrollView的paging能力
    public void setPagingEnabled(boolean enable) {
        isPagingEnabled = enable;
    }
}
