/*
 * ScrollView that reports every scroll-position change to one optional listener. The listener
 * receives the new and old horizontal and vertical offsets, so the caller can work out the scroll
 * direction by comparing them.
 */
package com.pridero.orallanguagelibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * @Description: ScrollViewd 方向监听
 */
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
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the superclass handling. With no listener set, the change is simply ignored.
        if(mListener!=null) mListener.scrollOritention(l,t,oldl,oldt);
    }

    public void setScrollListener(ScrollListener listener){
        this.mListener = listener;
    }

    public interface ScrollListener{
        /**
         * Takes the arguments in the order current x, current y, previous x, previous y. For
         * example, t > oldt means the content moved up.
         */
        void scrollOritention(int l, int t, int oldl, int oldt);
    }
}
