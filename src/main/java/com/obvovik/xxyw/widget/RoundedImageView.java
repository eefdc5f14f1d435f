/*
 * An ImageView that clips everything onDraw paints to a rounded rectangle with a 5dp radius on
 * every corner. The clip is rebuilt on each draw from the current size.
 */
package com.obvovik.xxyw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pridero.library2019.utils.UIUtils;

/**
 * ImageView 圆角
 */
public class RoundedImageView extends ImageView {
    //左上-右上-右下-左下，每个角两个半径
    private float []rids = new float[8];

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every corner gets the same x and y radius, 5dp in pixels.
        rids[0] = rids[1] = Float.parseFloat((UIUtils.dip2px(context,5))+"");
        rids[2] = rids[3] = Float.parseFloat((UIUtils.dip2px(context,5))+"");
        rids[4] = rids[5] = Float.parseFloat((UIUtils.dip2px(context,5))+"");
        rids[6] = rids[7] = Float.parseFloat((UIUtils.dip2px(context,5))+"");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current width and height, so the clip follows size changes.
        // The background is drawn before onDraw, so it is not clipped.
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        path.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        // The clip must be applied before super.onDraw so the image is drawn inside it.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
