/*
 * Shows the base RangeSeekBar standing upright by rotating the canvas before the base draws and by
 * mapping touch coordinates back into the base class's horizontal frame, so drawing and
 * hit-testing stay in the same coordinate space.
 */
package com.example.yyfunction.widget.rangSeekBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.yyfunction.R;

/**
 * 功能描述：(RangeSeekBar竖型显示)
 */

public class VerticalRangeSeekBar extends RangeSeekBar {

    /**
     * 方向  方向左
     */
    public static final int DICTION_LEFT = -1;
    /**
     * 方向  方向右
     */
    public static final int DICTION_RIGHT = 1;
    /**
     * Read from rsb_orientation with DICTION_LEFT as default; every value other than DICTION_LEFT
     * takes the DICTION_RIGHT branches below.
     */
    private int orientation;

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        orientation = ta.getInt(R.styleable.RangeSeekBar_rsb_orientation, DICTION_LEFT);
        ta.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are swapped so the base class lays its track out along the view's
        // height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == DICTION_LEFT) {
            canvas.rotate(-90);
            canvas.translate(-getHeight(), 0);
        } else {
            canvas.rotate(90);
            canvas.translate(0, -getWidth());
        }
        super.onDraw(canvas);
    }

    @Override
    protected float getEventX(MotionEvent event) {
        // With height 500, a touch at y = 100 gives 400, so the track starts at the bottom; this
        // matches rotate(-90) plus translate(-height, 0) in onDraw.
        if (orientation == DICTION_LEFT) {
            return getHeight() - event.getY();
        } else {
            return event.getY();
        }
    }

    @Override
    protected float getEventY(MotionEvent event) {
        if (orientation == DICTION_LEFT) {
            return event.getX();
        } else {
            // Mirrors the x axis to match rotate(90) plus translate(0, -width): with width 80, x =
            // 20 gives 60.
            return -event.getX() + getWidth();
        }
    }
}
