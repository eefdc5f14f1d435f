/*
 * RecyclerView that measures its height as large as its content needs, so inside a scroll view all
 * rows are laid out at once.
 */
package com.example.xxviedo.selfview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scollview 里面嵌套 recyclvelview  重新测量显示条目，全部显示
 */
public class DefindRecyclerView extends RecyclerView {

    public DefindRecyclerView(Context context) {
        super(context);
    }

    public DefindRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec packs the mode into the top two bits, so the size is shifted right by two to
        // fit in the remaining bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
