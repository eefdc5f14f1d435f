/*
 * Each start begins again from an empty bar, with any earlier run cancelled first. The run reaches
 * the bar's current max linearly after RUN_MILLIS.
 */
package com.library.xiti_base_old.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * Horizontal bar that shows the time of a recording: startForProgress runs it from 0 to max over
 * ten seconds, stopForProgress stops it and empties it again.
 */
public class CusProgressBar extends ProgressBar {
    private static final long RUN_MILLIS = 10000;
    private ValueAnimator animator;

    public CusProgressBar(Context context) {
        this(context, null);
    }

    public CusProgressBar(Context context, AttributeSet attrs) {
        // Passes the horizontal style attribute, so a bar built in code or from XML without a
        // style draws as a horizontal bar.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public CusProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startForProgress() {
        // Cancels a running animator first, so two animators never set the progress at once.
        stopForProgress();
        // Max is read here, so a change to max takes effect only on the next start.
        animator = ValueAnimator.ofInt(0, getMax());
        animator.setDuration(RUN_MILLIS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> setProgress((Integer) a.getAnimatedValue()));
        animator.start();
    }

    public void stopForProgress() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setProgress(0);
    }
}
