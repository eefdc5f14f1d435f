/*
 * Draws and drives a single-thumb slider. The attributes give min and max (defaults 0 and 100),
 * and the value starts at min. onSizeChanged records the view size. From that size, onDraw and
 * moveTo both derive the thumb radius (half the height) and a usable track that runs from one
 * radius in at each end. Touches reach moveTo, which rounds to whole numbers. setValue clamps but
 * does not round.
 */
package com.example.yyfunction.widget.rangSeekBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.yyfunction.R;

/**
 * A seek bar with one thumb over the range rsb_min..rsb_max (whole steps): dragging it, or
 * setValue, moves the value and tells the OnRangeChangedListener (the value is its left value).
 * The track runs along the width it gets in onSizeChanged, and touches are read through
 * getEventX/getEventY, so a subclass can turn the bar on its side.
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float min;
    private float max;
    /**
     * Kept within min..max by both setValue and moveTo.
     */
    private float value;
    /**
     * Width and height from the last onSizeChanged; both are zero until the first layout, so
     * drawing and touch mapping have no usable track before then.
     */
    private int lineWidth;
    private int lineHeight;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = ta.getFloat(R.styleable.RangeSeekBar_rsb_min, 0);
        max = ta.getFloat(R.styleable.RangeSeekBar_rsb_max, 100);
        ta.recycle();
        value = min;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumb to value (kept within the range) and tells the listener.
     */
    public void setValue(float value) {
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
        if (listener != null) {
            // Always reports, even when the value did not change, with max as the right end and
            // false as the last flag; moveTo passes true instead.
            listener.onRangeChanged(this, this.value, max, false);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        lineWidth = w;
        lineHeight = h;
    }

    private float thumbRadius() {
        return lineHeight / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = thumbRadius();
        // Track thickness is a sixth of the height, but never below 2 px.
        float track = Math.max(2, lineHeight / 6f);
        float cy = lineHeight / 2f;
        float start = r;
        float end = lineWidth - r;
        // Example: width 400 and height 40 give r 20 and a track from 20 to 380. For range 0..100
        // and value 25, x = 20 + 360 * 0.25 = 110. When max is not above min, the thumb stays at
        // the start and no division by zero happens.
        float x = max > min ? start + (end - start) * (value - min) / (max - min) : start;
        paint.setColor(Color.parseColor("#DDDDDD"));
        // The grey full track is drawn first, so the coloured part up to the thumb is painted over
        // it.
        rect.set(start, cy - track / 2, end, cy + track / 2);
        canvas.drawRoundRect(rect, track / 2, track / 2, paint);
        paint.setColor(Color.parseColor("#F4BE34"));
        rect.set(start, cy - track / 2, x, cy + track / 2);
        canvas.drawRoundRect(rect, track / 2, track / 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, r * 0.9f, paint);
        paint.setColor(Color.parseColor("#F4BE34"));
        // The ring reuses the shared paint, so the style switches to stroke here and back to fill
        // at the end; without that reset, the next onDraw would outline the tracks.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2, r / 6));
        canvas.drawCircle(x, cy, r * 0.9f, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag; the lock is released on up
                // or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                moveTo(getEventX(event));
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(getEventX(event));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is applied before the stop callback, so the listener already
                // has the last value.
                moveTo(getEventX(event));
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The value under x on the track, in whole steps.
     */
    private void moveTo(float x) {
        float r = thumbRadius();
        float length = lineWidth - 2 * r;
        // Example: width 400 and height 40 give a length of 360. A touch at x 200 gives fraction
        // (200 - 20) / 360 = 0.5, which is value 50 for range 0..100; touches past either end
        // clamp to 0 or 1.
        float fraction = length > 0 ? (x - r) / length : 0;
        fraction = Math.max(0, Math.min(1, fraction));
        float newValue = Math.round(min + (max - min) * fraction);
        // Moves within one whole step cause no redraw and no callback, so the listener hears only
        // real step changes.
        if (newValue != value) {
            value = newValue;
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, value, max, true);
            }
        }
    }

    /**
     * Position of a touch along the track.
     */
    protected float getEventX(MotionEvent event) {
        return event.getX();
    }

    /**
     * Position of a touch across the track.
     */
    protected float getEventY(MotionEvent event) {
        return event.getY();
    }
}
