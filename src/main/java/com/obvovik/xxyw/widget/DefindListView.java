/*
 * ListView that measures itself tall enough to show every row, for use inside another scrolling
 * container.
 */
package com.obvovik.xxyw.widget;

import android.content.Context;
import android.widget.ListView;

public class DefindListView extends ListView {

    public DefindListView(Context context) {
        super(context);
    }

    /** 设置不滚动 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The size fits MeasureSpec's size bits; with AT_MOST, the list measures to its full
        // content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
