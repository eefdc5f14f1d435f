/*
 * Plain ScrollView that reports scroll changes to up to two listeners after the base class has
 * handled them: listener gets the passed-in vertical offset t, listener2 gets getScrollY(). Its
 * OnScrollListener is a separate type from the one in ListenableNestedScrollView, so a listener
 * written for one does not fit the other.
 */
package com.pridero.library2019.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ListenableScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int distance);
    }

    private OnScrollListener listener;
    private OnScrollListener listener2;

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public void setListener2(OnScrollListener listener2) {
        this.listener2 = listener2;
    }

    public ListenableScrollView(Context context) {
        super(context);
    }

    public ListenableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Horizontal changes are not reported; a null listener is skipped.
            listener.onScroll(t);
        }
        if (listener2 != null) {
            listener2.onScroll(getScrollY());
        }
    }
}
