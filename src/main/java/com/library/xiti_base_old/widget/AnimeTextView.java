package com.library.xiti_base_old.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows a value (a score) by shrinking it in: startAnimeDiminishHandler sets the text
 * at three times the start size and brings it down to the start size (sp) over the given time.
 */
public class AnimeTextView extends AppCompatTextView {
    /**
     * In sp; it is 16 until setStartTextSize is called.
     */
    private float startTextSize = 16;
    private ValueAnimator animator;

    public AnimeTextView(Context context) {
        super(context);
    }

    public AnimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStartTextSize(float startTextSize) {
        this.startTextSize = startTextSize;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, startTextSize);
    }

    public void startAnimeDiminishHandler(long duration, String text) {
        // A running animation is cancelled first, so calling again restarts from three times the
        // size.
        stopAnimeDiminishHandler();
        setText(text);
        // For example, start size 16 runs from 48 sp down to 16 sp.
        animator = ValueAnimator.ofFloat(startTextSize * 3, startTextSize);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setTextSize(TypedValue.COMPLEX_UNIT_SP, (Float) a.getAnimatedValue()));
        animator.start();
    }

    public void stopAnimeDiminishHandler() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // cancel leaves the size where the animation stopped, so the start size is set again here.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, startTextSize);
    }
}
