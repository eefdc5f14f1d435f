/*
 * Draws a pill-shaped progress indicator filled by two overlapping scrolling waves whose level
 * follows progress from 0 to 100, with an optional centred label. onMeasure sets the size and
 * derives all wave geometry, so it must run before onDraw. onDraw clips to the rounded rectangle
 * and paints the background. It then draws either the waves or, at 100, a solid fill, and while
 * auto increase is on it steps progress and schedules the next frame. LoadOverListener is told
 * when an auto-increase run finishes.
 */
package com.pridero.videolearn.widget;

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
import com.pridero.videolearn.R;

public class WaveView extends View {

    private RectF rectF;//波浪控件显示的区域
    private int width, height;//控件的宽高
    private Paint wave1Paint;//波浪的画笔
    private Paint wave2Paint;//波浪的画笔
    private Paint circlePaint;//圆环
    private Paint textPaint;//显示文字
    private Path path1;//保存波浪图像的path
    private Path path2;//保存波浪图像的path
    /**
     * cycle is a quarter wavelength: each quadratic segment spans 2 × cycle, and one up segment
     * plus one down segment span 4 × cycle. onMeasure replaces these defaults.
     */
    private int cycle = 160;//波浪一周期占用的宽度，默认160
    private int translateX = cycle / 6;//波浪水平移动的距离
    private int waveHeight = 50;//波浪的高度
    /**
     * Left end of the front wave. Its x stays in [−4 × cycle, 0), so the wave always reaches past
     * the left edge.
     */
    private Point startPoint;//波浪的开始点
    private int progress = 0;//波浪的上升高度，范围为[0,100]
    /**
     * Delay in milliseconds between auto-increase frames.
     */
    private int waveSpeech = 8;//数字越小，波浪滚动的越快

    private boolean isAutoIncrease = false;//波浪是否自动上升
    private boolean half_increasse = true;//从下往上涨半波，true是
    private IncreaseType type = IncreaseType.full;//涨满100
    private int bgColor;
    private boolean hasText = true;
    private LoadOverListener loadOverListener;

    public void setLoadOverListener(LoadOverListener loadOverListener) {
        this.loadOverListener = loadOverListener;
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        // The colour is read before initPaint, which hands it to circlePaint.
        bgColor = typedArray.getColor(R.styleable.WaveView_bgColor, getResources().getColor(R.color.a2b7bf8));
        hasText = typedArray.getBoolean(R.styleable.WaveView_hasText, true);
        initPaint();

    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context) {
        this(context, null);

    }

    /**
     * 初始化画笔
     */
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
        clipCicle(canvas);//剪切为圆角形状
        drawCicleBorder(canvas);//画背景
        // At 100 the level is at the top, so a solid rounded fill replaces the wave paths.
        if (this.progress >= 100) {
            canvas.drawRoundRect(rectF, height / 2, height / 2, wave1Paint);
        } else {
            drawWavePath(canvas);
        }

        if (hasText) {
            drawProcessText(canvas);
        }
        // The wave scrolls and the level moves only while this block reposts frames. Otherwise the
        // view redraws only when invalidated from outside.
        if (isAutoIncrease) {
            if (type == IncreaseType.full) {
                if (progress >= 100) {
                    isAutoIncrease = false;
                    if (loadOverListener != null) {
                        loadOverListener.over(this);
                    }
                } else {
                    // Full mode rises 5 per frame, so going from 0 to 100 takes 20 frames spaced
                    // at least 8 ms apart.
                    progress += 5;

                }
            } else {
                // Halfdown mode climbs by 1 to 50 and flips direction on the next frame without
                // moving. It then falls by 1 to 0, where the flag is reset for the next run and
                // the listener fires.
                if (half_increasse && progress >= 50) {
                    half_increasse = false;

                } else if (!half_increasse && progress <= 0) {
                    half_increasse = true;
                    isAutoIncrease = false;
                    if (loadOverListener != null) {
                        loadOverListener.over(this);
                    }

                } else {
                    if (half_increasse) {
                        progress++;
                    } else {
                        progress--;
                    }
                }

            }
            // This also runs on the frame that turned auto increase off, so one last redraw is
            // scheduled.
            postInvalidateDelayed(waveSpeech);
        }
    }

    /**
     * 在控件中间绘制文本
     *
     * @param canvas
     */
    private void drawProcessText(Canvas canvas) {
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Puts the midpoint of the font's top and bottom metrics on the rectangle's centre line,
        // so the text is centred vertically.
        int baseline = (int) ((rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("继续", rectF.centerX(), baseline, textPaint);

    }

    /**
     * 绘制波浪形状
     * 思路：不断改变绘制波浪path的开始点坐标值和结束点坐标值，使波浪效果移动起来
     *
     * @param canvas
     */
    private void drawWavePath(Canvas canvas) {
        // With height 400, progress 25 gives y = (1 − 0.25) × 400 = 300.
        startPoint.y = (int) ((1.0 - progress / 100.0) * height);//带入公式，求得波浪的起始Y值
        // The back wave is shifted three cycles right, or one cycle left when that would start at
        // or past 0; since a wavelength is four cycles, both give the same phase. With cycle 100
        // and startPoint.x −250, 300 − 250 = 50 ≥ 0, so startX becomes −350.
        int startX = startPoint.x + cycle * 3;//第二段波浪的起始X点坐标
        if (startX >= 0) {
            startX = startPoint.x - cycle;
        }
        int startY = startPoint.y;//第二段波浪的起始Y点坐标
        path1.moveTo(startPoint.x, startPoint.y);
        path2.moveTo(startX, startY);

        // Eight segments of 2 × cycle cover 16 cycles, four view widths. Starting at or after
        // −width, the paths always span the whole view. Odd segments bulge upward and even ones
        // downward.
        for (int ix = 1, rx = 1; ix <= 8; ix++, rx += 2) {//控制点交替向下、向上，画出8段波浪形状
            if (ix % 2 == 0) {
                path1.quadTo(startPoint.x + cycle * rx, startPoint.y + waveHeight,
                        startPoint.x + cycle * 2 * ix, startPoint.y);
                path2.quadTo(startX + cycle * rx, startY + waveHeight,
                        startX + cycle * 2 * ix, startY);
            } else {
                path1.quadTo(startPoint.x + cycle * rx, startPoint.y - waveHeight,
                        startPoint.x + cycle * 2 * ix, startPoint.y);
                path2.quadTo(startX + cycle * rx, startY - waveHeight,
                        startX + cycle * 2 * ix, startY);
            }
        }
        // Running down to the bottom edge and back closes each outline, so the fill covers the
        // area under the wave.
        path1.lineTo(width, height);//封闭表示填充内部，当画笔是fill时，不封闭图形，是描边动画
        path1.lineTo(startPoint.x, height);
        path1.lineTo(startPoint.x, startPoint.y);
        path1.close();
        path2.lineTo(width, height);
        path2.lineTo(startX, height);
        path2.lineTo(startX, startY);
        path2.close();

        // The lighter back wave is drawn first so the front wave covers it.
        canvas.drawPath(path2, wave2Paint);
        canvas.drawPath(path1, wave1Paint);

        // The paths are reused on every frame, so they are cleared after each draw.
        path1.reset();
        path2.reset();

        // Scrolls right by translateX per frame. Once the next step would reach 0, it jumps back
        // to −4 × cycle; with width 400 the step is 16 and the reset point is −400.
        if (startPoint.x + translateX >= 0) {
            startPoint.x = -cycle * 4;
        } else {
            startPoint.x = startPoint.x + translateX;
        }
    }

    /**
     * 绘制带背景色的圆角背景
     *
     * @param canvas
     */
    private void drawCicleBorder(Canvas canvas) {
        // Paints the whole clipped area with the background colour, which the earlier clip limits
        // to the rounded shape.
        canvas.drawPaint(circlePaint);
        canvas.drawRoundRect(rectF, height / 2, height / 2, circlePaint);


    }

    /**
     * 剪切成圆角的控件形状
     *
     * @param canvas
     */
    private void clipCicle(Canvas canvas) {
        Path path = new Path();
        // A radius of half the height turns both ends into semicircles, and the shape is a circle
        // when width equals height.
        path.addRoundRect(rectF, height / 2, height / 2, Path.Direction.CW);
        canvas.clipPath(path);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureSize(400, widthMeasureSpec);
        height = measureSize(400, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // A 400x400 view gives cycle 100, a step of 16 and a wave height of 50, and the front wave
        // restarts at −400.
        cycle = width / 4;
        translateX = cycle / 6;//每帧水平移动的距离
        waveHeight = height / 8;//如果宽高不相等，那么设置为比例
        startPoint = new Point(-cycle * 4, 0);
        rectF = new RectF(0, 0, width, height);

    }

    //AT_MOST和EXACTLY时取测量值，否则取默认值
    private int measureSize(int defaultSize, int measureSpec) {
        // AT_MOST and EXACTLY use the given size, while UNSPECIFIED keeps the 400px default.
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else if (specMode != MeasureSpec.UNSPECIFIED) {
            if (specMode == MeasureSpec.EXACTLY) {
                result = specSize;
            }

        }


        return result;
    }

    public enum IncreaseType {halfdown, full}//涨法，0.，先涨到50%，然后落下去，1.涨满100

    public void setHasText(boolean hasText) {
        this.hasText = hasText;
    }

    /**
     * Each call restarts from empty whatever the current progress, and the invalidate starts the
     * frame loop in onDraw.
     */
    public void startIncrease() {
        isAutoIncrease = true;
        progress = 0;
        invalidate();
    }

    public void setProgress(int progress) {
        if (progress > 100 || progress < 0) {
            throw new RuntimeException(getClass().getName() + "请设置[0,100]之间的值");
        }
        this.progress = progress;
        invalidate();
    }
    public void setProgress(int newProgress,int duration ) {
        if (newProgress > 100 || newProgress < 0) {
            throw new RuntimeException(getClass().getName() + "请设置[0,100]之间的值");
        }
        // Animates from the current progress. Each frame goes through setProgress(int), which
        // checks the range and redraws, and this runs independently of the auto-increase loop.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(progress, newProgress);
        valueAnimator.setDuration(duration);
        valueAnimator.setTarget(progress);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Integer)animation.getAnimatedValue());

            }
        });
        valueAnimator.start();

    }

    public int getProgress() {
        return progress;
    }


    public void setType(IncreaseType t) { //设置涨水种类
        this.type = t;
    }

    /**
     * Called from onDraw, on the UI thread, when an auto-increase run ends.
     */
    public interface LoadOverListener {
        void over(WaveView view);
    }
}
