/*
 * Draws a pill- or circle-shaped progress gauge filled by two overlapping waves whose level
 * follows progress from 0 to 100, with an optional centred label. onMeasure derives the wave
 * geometry from the measured size and resets the wave phase. onDraw clips to the rounded shape,
 * fills the background, draws the waves or a solid fill at 100, and shifts the wave phase each
 * time it runs. Progress changes through setProgress, its animated overload, or startIncrease.
 * startIncrease drives a self-scheduling redraw loop until the chosen IncreaseType finishes, and
 * then LoadOverListener is notified.
 */
package com.library.xiti_base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base.R;

public class WaveView extends View {

    private Paint wave1Paint, wave2Paint, circlePaint, textPaint;
    private Path path1, path2;
    /**
     * Overwritten in onMeasure: cycle becomes width / 4, so one full wave, an up and a down
     * segment, spans the whole width.
     */
    private int cycle = 160;// 通过改变cycle，会有不同的视觉体验
    private int translateX = cycle / 6;
    /**
     * Left end of the front wave; x runs from -4 * cycle up toward 0, and y is recomputed from
     * progress each frame.
     */
    private Point startPoint;
    private int waveHeight = 50;
    private int width, height, bgColor;
    private int progress = 0;// 0-100之间
    private RectF rectF;
    /**
     * half_increasse tracks direction in halfdown mode: true while rising toward 50, false while
     * falling back to 0.
     */
    private boolean isAutoIncrease = false,half_increasse = true;
    private IncreaseType type = IncreaseType.full;
    /**
     * Milliseconds between redraws while auto-increasing.
     */
    private int waveSpeech = 8;// 数字越小，波峰移动越快
    private boolean hasText = true;

    public void setLoadOverListener(LoadOverListener loadOverListener) {
        this.loadOverListener = loadOverListener;
    }

    private LoadOverListener loadOverListener;

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads bgColor and hasText before initPaint, because circlePaint takes bgColor.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        bgColor = array.getColor(R.styleable.WaveView_bgColor, getResources().getColor(R.color.a2b7bf8));
        hasText = array.getBoolean(R.styleable.WaveView_hasText, true);
        initPaint();
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context) {
        this(context, null);
    }

    private void initPaint() {
        path1 = new Path();
        path2 = new Path();
        wave1Paint = new Paint();
        wave1Paint.setAntiAlias(true);
        wave1Paint.setStyle(Paint.Style.FILL);
        wave1Paint.setColor(getResources().getColor(R.color.fabc10));

        wave2Paint = new Paint();
        wave2Paint.setAntiAlias(true);
        wave2Paint.setStyle(Paint.Style.FILL);
        wave2Paint.setColor(getResources().getColor(R.color.a50fabc10));

        circlePaint = new Paint();
        circlePaint.setStrokeWidth(5);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(bgColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(UIUtils.setText(getContext(), 20));
        textPaint.setColor(getResources().getColor(R.color.ffffff));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setPadding(20, 20, 20, 20);
        clipCicle(canvas);
        drawCicleBorder(canvas);
        // At 100 or more the shape is filled solid with the front-wave paint instead of drawing
        // waves.
        if(progress>=100){
            canvas.drawRoundRect(rectF,height/2,height/2,wave1Paint);
        }else{
            drawWavePath(canvas);
        }
        if (hasText) {
            drawProcessText(canvas);
        }
        if (isAutoIncrease) {
            if(type == IncreaseType.full){
                if(progress>=100){
                    isAutoIncrease = false;
                    if(loadOverListener!=null){
                        loadOverListener.over(this);
                    }
                }else{
                    // Full mode: steps of 5 reach 100 after 20 redraws, and the next redraw stops
                    // the loop and notifies the listener.
                    progress+=5;
                }
            }else{
                // Halfdown mode rises by 1 to 50. The frame that sees 50 only flips direction,
                // then progress falls by 1 to 0. At 0 it restores the rising flag for the next run
                // and notifies the listener.
                if(half_increasse && progress>=50){
                    half_increasse = false;
                }else if(!half_increasse && progress<=0){
                    half_increasse = true;
                    isAutoIncrease = false;
                    if(loadOverListener!=null){
                        loadOverListener.over(this);
                    }
                }else{
                    if(half_increasse){
                        progress++;
                    }else{
                        progress--;
                    }
                }
            }
            // Schedules the next frame only while auto-increase is on; otherwise the waves move
            // just once per external invalidate.
            postInvalidateDelayed(waveSpeech);
        }
    }

    private void drawProcessText(Canvas canvas) {
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Centres the text vertically: a rect from 0 to 400 with fm.top -40 and fm.bottom 10 gives
        // (400 - 10 + 40) / 2 = 215.
        int baseline = (int) ((rectF.bottom + rectF.top - fm.bottom - fm.top) / 2);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("继续", rectF.centerX(), baseline, textPaint);
    }


    private void drawWavePath(Canvas canvas) {
        // Water level: progress 0 puts the surface at the bottom edge, and 50 puts it at
        // mid-height.
        startPoint.y = (int) (height * (1 - progress / 100.0));
        // For x in [-4c, -3c) the back wave starts at x + 3c, in [-c, 0). Otherwise it starts at x
        // - c, in [-4c, -c). Either way it begins left of the view and out of phase with the
        // front.
        int leftCycle = startPoint.x+cycle*3;
        if (leftCycle >= 0) {
            leftCycle = startPoint.x-cycle;
        }
        int startY = startPoint.y;
        path1.moveTo(startPoint.x,startPoint.y);
        path2.moveTo(leftCycle,startY);
        // Eight segments, each 2 * cycle wide, with the control point at the segment's middle,
        // alternating above (odd i) and below (even i) the level. Together they reach 16 * cycle =
        // 4 * width from the start, so a start as low as -width still covers the view.
        for (int i = 1, cy = 1; i <= 8; i++, cy += 2) {
            if (i % 2 == 0) {
                path1.quadTo(startPoint.x+cycle*cy, startPoint.y+waveHeight, startPoint.x+cycle*2*i, startPoint.y);
                path2.quadTo(leftCycle+cycle*cy, startY+waveHeight, leftCycle+cycle*2*i, startY);
            } else {
                path1.quadTo(startPoint.x+cycle*cy, startPoint.y-waveHeight, startPoint.x+cycle*2*i, startPoint.y);
                path2.quadTo(leftCycle+cycle*cy, startY-waveHeight, leftCycle+cycle*2*i, startY);
            }
        }
        // Closes each wave down to the bottom edge so the area under the curve is filled.
        path1.lineTo(width, height);
        path1.lineTo(startPoint.x, height);
        path1.lineTo(startPoint.x, startPoint.y);
        path1.close();
        path2.lineTo(width, height);
        path2.lineTo(leftCycle, height);
        path2.lineTo(leftCycle, startY);
        path2.close();
        // The back wave is drawn first so the front wave paints over it.
        canvas.drawPath(path2, wave2Paint);
        canvas.drawPath(path1, wave1Paint);

        // The paths are reused across frames, so they are reset after drawing.
        path1.reset();
        path2.reset();
//更换起点位置的X从-cycle*4 到0
        if (startPoint.x+translateX>=0) {
            // Advances the phase by translateX per draw. Width 400 gives cycle 100 and a step of
            // 16, so x goes -400, -384, ... -16 and then wraps to -400. The wrap distance equals
            // one full wave, so the motion looks continuous.
            startPoint.x = -cycle*4;
        }else{
            startPoint.x = startPoint.x+translateX;
        }
    }

    private void drawCicleBorder(Canvas canvas) {
        // Fills the whole canvas with bgColor, but the earlier clip limits the fill to the rounded
        // shape, so clipCicle must run first.
        canvas.drawPaint(circlePaint);
        canvas.drawRoundRect(rectF,height/2,height/2,circlePaint);
    }

    private void clipCicle(Canvas canvas) {
        Path circle = new Path();
        // Radius height / 2 rounds the ends fully, giving a pill, or a circle when width equals
        // height.
        circle.addRoundRect(rectF,height/2,height/2,Path.Direction.CW);
        canvas.clipPath(circle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureSize(400, widthMeasureSpec);
        height = measureSize(400, heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Recomputed on each measure. startPoint and rectF are first created here, so drawing
        // relies on measurement having run.
        cycle = width / 4;
        translateX = cycle / 6;
        waveHeight = height/8;
        startPoint = new Point(-cycle * 4, 0);
        rectF = new RectF(0, 0, width, height);
    }

    private int measureSize(int defaultSize, int measureSpec) {
        int result = 0;//保存最终的测量结果
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // UNSPECIFIED falls back to the 400 px default; AT_MOST and EXACTLY both take the offered
        // size.
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                result = specSize;
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    public void setHasText(boolean hasText) {
        this.hasText = hasText;
    }

    /**
     * 用于自动增长
     */
    public void startIncrease() {
        // Restarts from 0 whatever the current progress; the redraw loop in onDraw then runs until
        // the type's end condition.
        isAutoIncrease = true;
        progress = 0;
        invalidate();
    }

    /**
     * 手动设置进度值
     * @param progress 0-100
     */
    public void setProgress(int progress) {
        if (progress > 100 || progress < 0) {
            // Out-of-range values throw rather than being clamped.
            throw new RuntimeException(getClass().getName()+"请设置[0,100]之间的值");
        }
        this.progress = progress;
        invalidate();
    }
    public void setProgress(int progress,int duration) {
        if (this.progress > 100 || this.progress < 0) {
            throw new RuntimeException(getClass().getName()+"请设置[0,100]之间的值");
        }
        // Animates linearly from the current value; each frame goes through setProgress(int),
        // which range-checks the frame value and invalidates.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(this.progress,progress);
        valueAnimator.setDuration(duration);
        valueAnimator.setTarget(this.progress);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int aniValue = (int) animator.getAnimatedValue();
                setProgress(aniValue);
            }
        });
        valueAnimator.start();
    }

    public int getProgress(){
        return progress;
    }

    public enum IncreaseType {
        halfdown, full
    }

    public void setType(IncreaseType type) {
        this.type = type;
    }

    public interface LoadOverListener{
        void over(WaveView view);
    }
}
