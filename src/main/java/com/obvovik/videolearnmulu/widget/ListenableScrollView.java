/*
 * A ScrollView that passes each new vertical scroll offset to at most one listener. The horizontal
 * offset and the previous offsets are dropped.
 */
package com.obvovik.videolearnmulu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ListenableScrollView extends ScrollView {

	public interface OnScrollListener {

		void onScroll(int top);
	}

	private OnScrollListener listener;

	public void setOnScrollListener(OnScrollListener listener) {
		this.listener = listener;
	}

	public ListenableScrollView(Context context) {
		super(context);
	}

	public ListenableScrollView(Context context, AttributeSet attrs,
			int defaultStyle) {
		super(context, attrs, defaultStyle);
	}

	public ListenableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// super runs first so ScrollView's own handling always happens. Scrolling with no listener
		// set is simply not reported.
		if (listener != null) {
			listener.onScroll(t);
		}
	}
}
