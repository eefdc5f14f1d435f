/*
 * Draws a translucent rounded track and, over it, an opaque fill whose right edge is a sine wave
 * at progress percent of the width. onDraw also runs the animation: while increasing, each frame
 * moves the wave by 4 in phase and progress by 2, then asks for the next frame. From startIncrease
 * the bar is drawn at 0, 2, …, 100, and the listener is called in the frame that first draws it
 * full. setProgress only sets a still level.
 */
package com.library.xiti_base_old.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "continue" bar of a judged page: a rounded bar that fills from the left with a moving wave.
 * startIncrease fills it step by step and tells the listener when it is full. The colour tells
 * the page's state: mode 0 a wrong answer (red), 1 a right one (green), 2 a question (blue).
 */
public class WaveView extends View {
    private static final int[] COLORS = {0xFFF0554A, 0xFF2FC67B, 0xFF2B7BF8};
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private final RectF bounds = new RectF();
    private int progress;
    private int phase;
    private boolean increasing;
    private LoadOverListener loadOverListener;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorMode(2);
    }

    public interface LoadOverListener {
        void over(WaveView waveView);
    }

    public void setLoadOverListener(LoadOverListener loadOverListener) {
        this.loadOverListener = loadOverListener;
    }

    public void setColorMode(int mode) {
        // Out-of-range modes take the nearest end: -1 gives red, 7 gives blue.
        int color = COLORS[Math.max(0, Math.min(COLORS.length - 1, mode))];
        wavePaint.setColor(color);
        // The colours are opaque, so the AND keeps their RGB and sets alpha to 0x40, about a
        // quarter: 0xFF2FC67B becomes 0x402FC67B for the track.
        backPaint.setColor(color & 0x40FFFFFF);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void startIncrease() {
        progress = 0;
        increasing = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        bounds.set(0, 0, w, h);
        canvas.drawRoundRect(bounds, h / 2, h / 2, backPaint);
        float edge = w * progress / 100f;
        if (edge > 0) {
            wave.reset();
            wave.moveTo(0, 0);
            float step = h / 8;
            for (float y = 0; y <= h; y += step) {
                // One sine period spans the height, swinging h/6 either side of edge; adding phase
                // shifts it down each frame, so the wave seems to move.
                wave.lineTo(edge + (float) Math.sin((y + phase) / h * Math.PI * 2) * h / 6, y);
            }
            wave.lineTo(0, h);
            wave.close();
            canvas.save();
            // The fill path starts at x 0 with square corners, so it is clipped to the track's
            // rounded shape; save and restore keep the clip off later drawing.
            canvas.clipPath(roundClip(w, h));
            canvas.drawPath(wave, wavePaint);
            canvas.restore();
        }
        if (increasing) {
            phase += 4;
            if (progress >= 100) {
                increasing = false;
                if (loadOverListener != null) {
                    loadOverListener.over(this);
                }
            } else {
                progress = Math.min(100, progress + 2);
                postInvalidateOnAnimation();
            }
        }
    }

    private Path roundClip(float w, float h) {
        Path clip = new Path();
        clip.addRoundRect(bounds, h / 2, h / 2, Path.Direction.CW);
        return clip;
    }
}
