package com.jalbevo.zxhome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Draws its image clipped to a rectangle with rounded corners of radius r. onLayout caches the
 * view size, and onDraw builds the clip path from that size before drawing.
 */
public class RectRoundedImageView extends ImageView {

    /**
     * Corner radius in pixels, fixed at 20.
     */
    private int r = 20;

    /**
     * The constructors chain from one to three arguments, so init runs once per constructor level,
     * up to three times.
     */
    public RectRoundedImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public RectRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RectRoundedImageView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Below API 18, clipPath is not supported on hardware-accelerated canvases, so a software
        // layer is used there.
        if (Build.VERSION.SDK_INT < 18) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    float width, height;

    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    /**
     * Each corner is a quadratic curve with the corner point as control. On a 100x60 view, the top
     * edge runs from (20,0) to (80,0) and curves down to (100,20). If width is below r or height
     * is at most r, no clip is applied.
     */
    protected void onDraw(Canvas canvas) {
        // Clip the drawing area to a rectangle with rounded corners of radius r
        if (width >= r && height > r) {
            Path path = new Path();
            path.moveTo(r, 0);
            path.lineTo(width - r, 0);
            path.quadTo(width, 0, width, r);
            path.lineTo(width, height - r);
            path.quadTo(width, height, width - r, height);
            path.lineTo(r, height);
            path.quadTo(0, height, 0, height - r);
            path.lineTo(0, r);
            path.quadTo(0, 0, r, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

}
