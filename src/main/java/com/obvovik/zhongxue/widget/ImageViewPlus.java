/*
 * Clips the ImageView's drawing to the circle centred in the view whose radius is half the shorter
 * side. For example, a 200×100 view shows a circle of radius 50 at (100, 50), and the corners stay
 * blank.
 */
package com.obvovik.zhongxue.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A round picture (a teacher's photo): the image is clipped to the circle that fits the view.
 */
@SuppressLint("AppCompatCustomView")
public class ImageViewPlus extends ImageView {
    private final Path circle = new Path();

    public ImageViewPlus(Context context) {
        super(context);
    }

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so the circle follows size changes.
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the clip from affecting anything drawn after this view's image.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
