/*
 * Draws the circular picture first, then strokes a ring of light grey, 2 dp wide, over its edge.
 * Only the one-argument constructor sets up the ring paint.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A round picture with a thin light ring around it (the teacher's photo under the video).
 */
public class ImageViewPlus3 extends ImageViewPlus {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageViewPlus3(Context context) {
        super(context);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.parseColor("#E6E6E6"));
        ring.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the circle, so the radius is reduced by half its width. At
        // density 2 in a 100 px view, the stroke is 4 px and r = 50 − 2 = 48, so the ring's outer
        // edge touches the view's edge.
        float r = Math.min(getWidth(), getHeight()) / 2f - ring.getStrokeWidth() / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, ring);
    }
}
