/*
 * Draws a spinning loading mark. While started, each draw paints two 100-degree arcs opposite each
 * other and schedules the next frame, turning them a little each time.
 */
package svnt.com.commonexercise.utils.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading spinner: two opposite white arcs turning round the centre while started.
 */
public class RotateLoading extends View {
    /**
     * About 60 frames a second; at 10 degrees a frame, a full turn takes 36 frames, about 0.6 s.
     */
    private static final int FRAME_MS = 16;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float angle;
    private boolean started;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void start() {
        started = true;
        invalidate();
    }

    public void stop() {
        started = false;
        invalidate();
    }

    public boolean isStart() {
        return started;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 120 by 120 view gets a 10 px stroke; the oval is inset by the stroke so the rounded
        // ends stay inside the view.
        float stroke = Math.min(w, h) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, w - stroke, h - stroke);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            // Returning without scheduling another frame is what ends the animation after stop.
            return;
        }
        canvas.drawArc(oval, angle, 100, false, paint);
        canvas.drawArc(oval, angle + 180, 100, false, paint);
        angle = (angle + 10) % 360;
        postInvalidateDelayed(FRAME_MS);
    }
}
