/*
 * Draws a circular progress ring with a bold percentage label at its centre. setProgress stores
 * the value and schedules a redraw. onDraw turns that value into an arc angle out of max.
 * setTotalProgress animates the value on a background thread, counting up from zero.
 */
package com.pridero.orallanguagelibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.pridero.library2019.utils.UIUtils;

/**
 * 圆形进度条
 */
public class ProgressView extends View {
    private Paint paint1 = new Paint();
    private Paint paint2 = new Paint();
    private int max = 100;
    private String count = "100";
    private int roundwidth = 14;
    private int progress = 0;

    private Context mContext;

    public ProgressView(Context context) {
        super(context, null);
        mContext = context;
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
        // Only this constructor converts the ring width to 7dp. The other two constructors keep
        // the default of 14 raw pixels.
        roundwidth = UIUtils.dip2px(context, 7);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        /**
         * 画圆圈进度条
         */
        canvas.save();
        int centre = getMeasuredWidth() / 2;// 获取圆心的x坐标
        // drawArc measures 0 degrees at three o'clock, so rotating by 270 degrees makes the arc
        // start at the top. The measured width serves as the centre on both axes, which assumes a
        // square view.
        canvas.rotate(270, centre, centre);

        // The radius is pulled in by half the stroke so the whole stroke stays inside the view.
        // For example, width 200 and stroke 14 give centre 100, radius 93 and bounds from 7 to
        // 193.
        int radius = centre - roundwidth / 2;// 圆环的半径
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);// 用于定义的圆弧的形状和大小的界限

        //内圆
        // 第一步 设置圆样式
        paint1.setAntiAlias(true);// 设置画笔为抗锯齿
        paint1.setColor(Color.parseColor("#bfbfbf"));// 设置画笔颜色
        paint1.setStrokeWidth(roundwidth);// 线宽
        paint1.setStyle(Paint.Style.STROKE);
        // Uses integer maths. Progress 25 of 100 gives 9000/100 = 90 degrees, a quarter ring.
        int finalValue = progress * 360 / max;
        canvas.drawArc(oval, 0, finalValue, false, paint1);
        // Restores the canvas before the label is drawn, so the text is not rotated.
        canvas.restore();

        //文字
        paint2.setTypeface(Typeface.DEFAULT_BOLD);
        paint2.setColor(Color.parseColor("#303030"));
        paint2.setAntiAlias(true);// 设置画笔为抗锯齿
        paint2.setStrokeWidth(0); // 设置画笔的笔触的宽度为0
        paint2.setTextSize(UIUtils.dip2px(mContext, 20));
        Rect rect1 = new Rect();
        String text = progress + "%";
        paint2.getTextBounds(text, 0, text.length(), rect1);
        int xOffest = -4;
        // Centres the text horizontally, with a further 4px shift to the left. The baseline sits
        // half the text height below the centre, so the glyphs appear vertically centred.
        canvas.drawText(text, centre - rect1.width() / 2 + xOffest, centre + (rect1.height() / 2), paint2); // 画百分比
    }

    //动态设置进度条
    int totalProgress;
    public void setProgress(int progress) {
        this.progress = progress;
        if (this.progress > 100) {
            this.progress = 100;
        }
        // postInvalidate is used so this method can be called from the animation thread as well as
        // the UI thread.
        postInvalidate();
    }

    //动态设置进度条文字
    public void setCount(String count) {
        this.count = count;
        postInvalidate();
    }

    /**
     * Steps from 0 up to totalProgress inclusive, pausing 50ms between steps. A total of 40 gives
     * 41 updates over about two seconds.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int i = 0;
            try {
                while (i <= totalProgress) {
                    setProgress(i);
                    i++;
                    Thread.sleep(50);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    public void setTotalProgress(int progress) {
        totalProgress = progress;
        // Starts a new thread on each call.
        new Thread(runnable).start();
    }

}
