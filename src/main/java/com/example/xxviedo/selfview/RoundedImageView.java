/*
 * Image view that clips each draw to a rectangle with 5dp rounded corners on all four corners,
 * sized to its current width and height.
 */
package com.example.xxviedo.selfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pridero.library2019.utils.UIUtils;

public class RoundedImageView extends ImageView {
    private Context context;
    public RoundedImageView(Context context) {
        super(context);
        this.context=context;
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    private float[] rids;
    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();

        // Eight values give an x and a y radius for each corner, clockwise from top-left; the int
        // from dp2px becomes a float by string parsing, and the array is rebuilt on every draw.
        rids = new float[]{
                Float.parseFloat(UIUtils.dp2px(context, 5) + ""),Float.parseFloat(UIUtils.dp2px(context, 5) + ""),
                Float.parseFloat(UIUtils.dp2px(context, 5) + ""),Float.parseFloat(UIUtils.dp2px(context, 5) + ""),
                Float.parseFloat(UIUtils.dp2px(context, 5) + ""),Float.parseFloat(UIUtils.dp2px(context, 5) + ""),
                Float.parseFloat(UIUtils.dp2px(context, 5) + ""),Float.parseFloat(UIUtils.dp2px(context, 5) + "")
        };

        path.addRoundRect(new RectF(0, 0, w, h),rids,Path.Direction.CW);
        // Clipping before super.onDraw keeps the image inside the rounded rectangle.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
