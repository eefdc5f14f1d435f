/*
 * Horizontal scroll view that reports every scroll offset change to at most one listener. It
 * passes along the Context it was built with, so the listener can use it without holding its own
 * copy.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObservableHScrollView extends HorizontalScrollView {

    private ScrollViewListener scrollViewListener = null;
    Context mContext;

    public ObservableHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public ObservableHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ObservableHScrollView(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Replaces any earlier listener, and passing null stops the callbacks; until one is set,
     * scrolling behaves like the plain base class.
     */
    public void setHScrollViewChangeListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base class runs first, so its own scroll handling is done before the listener hears
        // of the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(mContext,x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(Context mContext,int x, int y, int oldx, int oldy);
    }
}
