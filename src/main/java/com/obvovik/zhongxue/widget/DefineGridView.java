/*
 * A GridView, made in code or from XML attributes, whose onMeasure swaps the height spec for
 * AT_MOST Integer.MAX_VALUE >> 2, a size that fits beside MeasureSpec's two mode bits.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class DefineGridView extends GridView {
    public DefineGridView(Context context) {
        super(context);
    }

    public DefineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限制，显示全部条目
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
