package com.library.xiti_base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when the page has been scrolled to its end or back to its
 * start (the error book loads its next page at the end).
 */
public class CustomScrollView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollToEnd();

        void onScrollToStart();
    }

    private OnScrollChangeListener onScrollChangeListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a child there is no content height to compare.
        if (onScrollChangeListener == null || getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        // This fires on every scroll step while at the end, not once, so the listener must ignore
        // repeats.
        if (t + getHeight() >= content.getMeasuredHeight()) {
            onScrollChangeListener.onScrollToEnd();
        } else if (t == 0) {
            onScrollChangeListener.onScrollToStart();
        }
    }
}
