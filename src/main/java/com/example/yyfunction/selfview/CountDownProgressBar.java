/*
 * A ValueAnimator runs linearly from 0 to 1. Each frame stores the value in progress and redraws,
 * and onDraw fills that fraction of the width over the background colour. Every new countdown,
 * hide or detach cancels the running animator first, and a cancelled one never reaches its
 * listener.
 */
package com.example.yyfunction.selfview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A bar that fills from left to right over a given time (first colour over the second) and then
 * tells its listener; used as the auto-play countdown of the word cards. Hiding the bar stops the
 * countdown, and a new setDuration starts over.
 */
public class CountDownProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int firstColor = Color.GREEN;
    private int secondColor = Color.LTGRAY;
    /**
     * The fraction filled, from 0 to 1. cancel puts it back to 0, so the bar shows empty until the
     * next frame.
     */
    private float progress;
    private ValueAnimator animator;

    public interface OnFinishListener {
        void onFinish();
    }

    public CountDownProgressBar(Context context) {
        super(context);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
        invalidate();
    }

    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
        invalidate();
    }

    /**
     * Fills the bar over duration ms, then calls listener.onFinish().
     */
    public void setDuration(int duration, final OnFinishListener listener) {
        // Stops the previous countdown before starting another, so only one can ever call a
        // listener.
        cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // One flag per countdown is needed because ValueAnimator.cancel also calls
            // onAnimationEnd; without the flag a cancelled countdown would still call onFinish.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onFinish();
                }
            }
        });
        animator.start();
    }

    private void cancel() {
        if (animator != null) {
            animator.cancel();
            // Cleared so a later cancel does nothing.
            animator = null;
        }
        progress = 0;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Both INVISIBLE and GONE stop the countdown. Showing the bar again does not restart it;
        // that needs a new setDuration.
        if (visibility != VISIBLE) {
            cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator once the view leaves its window, without calling onFinish.
        cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(secondColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The filled part is getWidth() times progress, so a 300-pixel bar at 0.5 fills 150
        // pixels.
        rect.set(0, 0, getWidth() * progress, getHeight());
        paint.setColor(firstColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
