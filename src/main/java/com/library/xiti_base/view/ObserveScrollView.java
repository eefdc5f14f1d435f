/*
 * A ScrollView that passes every scroll change, after the base class handles it, to at most one
 * ScrollListener as the new and old left and top offsets.
 */
package com.library.xiti_base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObserveScrollView extends ScrollView {
    private ScrollListener mListener;

    public ObserveScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ObserveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserveScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldL, int oldT) {
        super.onScrollChanged(l, t, oldL, oldT);
        // Works with no listener set; later calls to setScrollListener replace the previous one.
        if (mListener != null) {
            mListener.scrollOritention(l, t, oldL, oldT);
        }
    }

    public void setScrollListener(ScrollListener listener) {
        this.mListener = listener;
    }

    public interface ScrollListener {
        void scrollOritention(int l, int t, int oldL, int oldT);
    }
}
