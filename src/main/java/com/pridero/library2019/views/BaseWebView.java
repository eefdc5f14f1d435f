/*
 * WebView that forwards each scroll change's vertical position to an optional listener, after the
 * superclass has handled it.
 */
package com.pridero.library2019.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener!=null)listener.onScrollChanged(getScrollY());
    }


    public interface OnScrollChangeListener{
        void onScrollChanged(int scrollY);
    }


    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Null means no listener; scroll changes are then ignored.
     */
    public OnScrollChangeListener listener;
}
