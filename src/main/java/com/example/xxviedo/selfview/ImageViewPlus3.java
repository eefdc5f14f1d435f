package com.example.xxviedo.selfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A round image (the teacher's photo on the player's teacher card): the picture is clipped to the
 * largest circle that fits the view.
 */
public class ImageViewPlus3 extends ImageView {
    private final Path path = new Path();

    public ImageViewPlus3(Context context) {
        super(context);
    }

    public ImageViewPlus3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The path is rebuilt on every draw, so it follows any change of size.
        path.reset();
        // The radius is half the shorter side. A 100×60 view gets a circle of radius 30 at (50,
        // 30).
        path.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        // save and restore keep the clip from reaching anything drawn after the image.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
