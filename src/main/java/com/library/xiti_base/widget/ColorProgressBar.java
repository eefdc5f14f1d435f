/*
 * Horizontal rounded progress bar that animates between values and colours itself by a counter.
 * setProgress counts calls made with isAnim true, and any call with false resets the count to 0.
 * The count selects the fill and label colours in onDraw, and from 2 upward it shows a "连对N题"
 * label just above the end of the fill. The bar's vertical position is computed once on the first
 * draw and then cached.
 */
package com.library.xiti_base.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base.R;

public class ColorProgressBar extends View {
    /**
     * In milliseconds; every setProgress call animates for this long.
     */
    private static final int progressDuration = 500;

    /**
     * Stays 0 until the first draw computes it, and is not recomputed if the view is resized
     * later.
     */
    private float top;
    private float bottom;
    private int max = 100;
    private int progress;
    private ValueAnimator animator;
    private Paint bgPaint;
    private Paint progressPaint;
    private Paint heightlightPaint;
    private Paint textPaint;
    private int curCount=0;

    public ColorProgressBar(Context context) {
        this(context, null);
    }

    public ColorProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint = new Paint();
        bgPaint.setColor(getResources().getColor(R.color.e5e5e5));
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);

        heightlightPaint = new Paint();
        heightlightPaint.setColor(getResources().getColor(R.color.a20ffffff));
        heightlightPaint.setAntiAlias(true);
        heightlightPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(2);//设置画笔的宽度
        textPaint.setTextSize(UIUtils.setText(getContext(), 12));
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The animation runs whether isAnim is true or false; the flag only changes curCount.
     */
    public void setProgress(int progress, boolean isAnim) {
        if (isAnim)
            curCount++;
        else
            curCount = 0;
        startAnim(this.progress, progress, progressDuration);
    }


    private void startAnim(int from, int to, int duration) {
        if (animator != null) {
            // Cancelling first stops a running animation from writing stale values into progress.
            animator.cancel();
        }
        // The static factory, called with no target, gives a plain float animator, so the listener
        // below must copy each value into progress.
        animator = ObjectAnimator.ofFloat(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated float is truncated, so progress only takes whole values.
                progress = ((Float) animation.getAnimatedValue()).intValue();
                invalidate();
            }
        });
        animator.setDuration(duration);
        // A target of exactly 100 speeds up into the end. Other targets use overshoot, which
        // briefly carries the fill past the target and back.
        if (to == 100) {
            animator.setInterpolator(new AccelerateInterpolator());
        } else {
            animator.setInterpolator(new OvershootInterpolator());
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fill length is progress/max of the width: progress 30, max 100 and width 600 give 180
        // px.
        float keduLength = (float) progress * 1.0f / max * getWidth();
        int progressWidth = UIUtils.dp2px(getContext(), 15);
        if (top == 0) {
            // Integer division centres the 15dp track vertically; the odd pixel is dropped.
            top = (getHeight() - progressWidth) / 2;
        }
        if (bottom == 0) {
            bottom = top + progressWidth;
        }
        // Counts 0 to 2, 3, 4 and 5 or more each use their own colour, applied to both the fill
        // and the label.
        if (curCount <= 2) {
            progressPaint.setColor(getResources().getColor(R.color.a72c82f));
            textPaint.setColor(getResources().getColor(R.color.a72c82f));
        }else if (curCount == 3){
            progressPaint.setColor(getResources().getColor(R.color.ffd83b));
            textPaint.setColor(getResources().getColor(R.color.ffd83b));
        }else if (curCount == 4){
            progressPaint.setColor(getResources().getColor(R.color.ffc637));
            textPaint.setColor(getResources().getColor(R.color.ffc637));
        }else{
            progressPaint.setColor(getResources().getColor(R.color.ff942d));
            textPaint.setColor(getResources().getColor(R.color.ff942d));
        }
        RectF backgroundRect = new RectF(0, top, getWidth(), bottom);
        canvas.drawRoundRect(backgroundRect, progressWidth / 2, progressWidth / 2, bgPaint);
        RectF progressRect = new RectF(0, top, keduLength, bottom);
        canvas.drawRoundRect(progressRect, progressWidth / 2, progressWidth / 2, progressPaint);
        int margent = UIUtils.dip2px(getContext(), 12);
        // The highlight is inset 12dp at each end and 5dp top and bottom inside the fill.
        RectF heightlightRect = new RectF(0+margent, top + UIUtils.dip2px(getContext(), 5), keduLength-margent, bottom - UIUtils.dip2px(getContext(), 5));
        canvas.drawRoundRect(heightlightRect, progressWidth / 2, progressWidth / 2, heightlightPaint);
        if (curCount > 1) {
            String text = "连对" + curCount + "题";
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // The label's right edge sits 21dp before the fill end. With a 300 px fill, 42 px for
            // 21dp and 60 px of text, x is 198. A negative x is replaced with 5dp, and the
            // baseline is placed so the text's bottom ends 3dp above the track.
            float textX=  keduLength - UIUtils.dp2px(getContext(),21) - textPaint.measureText(text);
            canvas.drawText(text, textX<0?UIUtils.dp2px(getContext(),5):textX, top - UIUtils.dp2px(getContext(),3) - fm.bottom, textPaint);
        }
    }
}
