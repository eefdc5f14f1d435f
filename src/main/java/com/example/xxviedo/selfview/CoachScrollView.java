/*
 * Extends NestedScrollView to report every scroll position change to one optional listener, after
 * the parent class has handled the change.
 */
package com.example.xxviedo.selfview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * ascrollview 滚动监听
 */
public class CoachScrollView extends NestedScrollView {

    /**
     * Single receiver; setScrollListener replaces it, and passing null turns reporting off.
     */
    private ScrollListener mListener;

    public CoachScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CoachScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoachScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent runs first so scroll state is updated before the listener sees l, t and their
        // old values.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.scrollOritention(l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        void scrollOritention(int l, int t, int oldl, int oldt);
    }

    public void setScrollListener(ScrollListener listener) {
        mListener = listener;
    }
}
