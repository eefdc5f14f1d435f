/*
 * Measures a ListView with its height spec swapped for AT_MOST Integer.MAX_VALUE >> 2; the shift
 * keeps the value clear of MeasureSpec's two mode bits.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

public class DefindListView extends ListView{
    public DefindListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限制，显示全部条目
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
