/*
 * A VideoView that measures as usual; setHeight forces a measured width and height, which the next
 * measure pass replaces.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.widget.VideoView;

public class DefineVideoView extends VideoView{
    public DefineVideoView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    public void setHeight(int w,int h){
        this.setMeasuredDimension(w,h);
    }
}
