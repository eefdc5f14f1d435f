/*
 * Vertical scroll view that hands each scroll offset change, together with the Context it was
 * constructed with, to a single optional listener set through setScrollViewListener.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener = null;
    Context mContext;

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ObservableScrollView(Context context) {
        super(context);
        mContext = context;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // x and y are the new scroll offsets and oldx and oldy the previous ones, in pixels; the
        // listener is called only after the base class has handled the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(mContext, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(Context mContext, int x, int y, int oldx, int oldy);
    }
}
