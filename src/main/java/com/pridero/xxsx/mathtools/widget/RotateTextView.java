package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn turned by a number of degrees about its centre (270 reads bottom-to-top, for the
 * upright side buttons of the answer panel).
 */
public class RotateTextView extends TextView {
    private int degrees;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
        invalidate();
    }

    /** The label holds this many characters; the view is as wide as that many. */
    public void setLength(int length) {
        // Width in ems, so a longer label makes the view wider.
        setEms(length);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the rotation from reaching whatever is drawn on this canvas
        // afterwards.
        canvas.save();
        // Only the drawing turns; the measured size stays unrotated, so the layout must leave room
        // for the turned text.
        canvas.rotate(degrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
