/*
 * Nested scroll view that turns raw scroll offsets into edge events: reaching or leaving the top,
 * reaching or leaving the bottom, and a release near the bottom. Two flags remember which edge the
 * view is at, so each event fires once per transition. A second listener receives every raw scroll
 * change.
 */
package com.example.xxviedo.selfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pridero.library2019.utils.UIUtils;

public class ObservableScrollView extends NestedScrollView {
    private OnScrollChangeListener mOnScrollChangeListener;
    private ScrollChangeListener mScrollChangeListener;
    /**
     * Flags track the last reported edge; callers can preset them with setScrollToStart and
     * setScrollToEnd to suppress or force the next transition.
     */
    private boolean isScrollToStart = false;
    private boolean isScrollToEnd = false;
    /**
     * Finger y at ACTION_DOWN, compared on ACTION_UP.
     */
    private float downY;

    public ObservableScrollView(@NonNull Context context) {
        super(context);
    }

    public ObservableScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            // Edge checks run only when the edge listener is set, so the flags stay unchanged
            // otherwise.
            if (getScrollY() == 0) {
                //滑到顶部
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
                View view = getChildAt(0);
                if (view != null) {
                    int childHeight = view.getHeight();
                    // The bottom test subtracts two 18dp amounts from the visible bottom. At 3x
                    // density (54 px each), a 500 px tall view with a 1000 px child counts as at
                    // the end when scrollY is 608, since 608 + 500 - 108 = 1000.
                    int contentHeight = getScrollY() + getHeight() - UIUtils.dp2px(getContext(), 18) - UIUtils.dp2px(getContext(), 18);
                    // Exact equality is required; if the child is shorter than contentHeight
                    // neither branch runs and the flag keeps its value.
                    if (childHeight == contentHeight) {
                        //滑到底部
                        if (!isScrollToEnd) {
                            isScrollToEnd = true;
                            mOnScrollChangeListener.onScrollToEnd();
                        }
                    } else if (childHeight > contentHeight) {
                        if (isScrollToEnd) {
                            isScrollToEnd = false;
                            mOnScrollChangeListener.onScrollFromEnd();
                        }
                    }
                }
            }
        }
        // Raw changes go to this listener on every call, independent of the edge logic.
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollChanged(getContext(), l, t, oldl, oldt);
        }
    }

    public void setScrollToStart(boolean scrollToStart) {
        isScrollToStart = scrollToStart;
    }

    public void setScrollToEnd(boolean scrollToEnd) {
        isScrollToEnd = scrollToEnd;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The difference is below 10dp for any upward swipe (negative) and for small
                // downward moves, so only a downward drag of 10dp or more at the end is excluded.
                if (isScrollToEnd && mOnScrollChangeListener != null
                        && (ev.getY() - downY < UIUtils.dp2px(getContext(), 10))) {
                    mOnScrollChangeListener.onScrollUpFromEnd();
                }
                break;
        }
        // The event is always passed on, so normal scrolling continues.
        return super.onTouchEvent(ev);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    public void setScrollChangeListener(ScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    public interface OnScrollChangeListener {
        //滑到底部
        void onScrollToEnd();

        //滑到顶部
        void onScrollToStart();

        //从顶部滑开
        void onScrollFromStart();

        //离开底部
        void onScrollFromEnd();

        //从底部向上滑
        void onScrollUpFromEnd();
    }

    public interface ScrollChangeListener {
        void onScrollChanged(Context context, int l, int t, int oldl, int oldt);
    }
}
