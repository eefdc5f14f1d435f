/*
 * An ExpandableListView whose height spec becomes AT_MOST Integer.MAX_VALUE >> 2 while the width
 * spec passes through, so its height follows its rows rather than the parent's limit.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

public class ExpandListView extends ExpandableListView{
    public ExpandListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限制，显示全部条目
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
