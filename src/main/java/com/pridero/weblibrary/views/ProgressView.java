/*
 * Draws a grey ring arc whose sweep grows with progress out of a max of 100, with the percentage
 * printed in bold at its centre. setProgress clamps values above max and schedules a redraw
 * through postInvalidate, which may be called from a worker thread. setTotalProgress starts such a
 * thread, which animates from 0 up to the target in 50 ms steps. The stroke is 14 px unless the
 * two-argument constructor sets it from 7 dp.
 */
package com.pridero.weblibrary.views;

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

public class ProgressView extends View
{
    private Paint paint1 = new Paint();
    private Paint paint2 = new Paint();

    private int max = 100; // 最大进度
    private String count = "100";

    private int roundwidth = 14; // 进度条的宽度
    private int progress = 0; // 初始进度
    private Context mContext;
    int totalProgress;


    public ProgressView(Context context) {
        super(context, null);
        this.mContext=context;
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.mContext=context;
        roundwidth= UIUtils.dp2px(context,7);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext=context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Half the measured width serves as the centre on both axes, so the ring fits a square
        // view; width 200 with stroke 14 gives centre 100, radius 93 and an oval from 7 to 193,
        // keeping the stroke inside the bounds.
        int width = this.getMeasuredWidth() / 2;
        // Rotating 270 degrees about the centre moves the arc's start from three o'clock to twelve
        // o'clock; restore() undoes this before the text is drawn, so the text stays upright.
        canvas.rotate(270, width, width);
        int radius = width - roundwidth / 2;
        int xC = width - radius;
        int xR = width + radius;
        RectF oval = new RectF(xC, xC, xR, xR);

        paint1.setAntiAlias(true); // 设置画笔的锯齿效果
        paint1.setColor(Color.parseColor("#bfbfbf")); // 画笔颜色
        paint1.setStrokeWidth(roundwidth); // 进度条的宽度
        paint1.setStyle(Paint.Style.STROKE); // 画空心
        // The sweep uses integer arithmetic, so progress 25 sweeps 25*360/100 = 90 degrees, a
        // quarter of the ring.
        canvas.drawArc(oval, 0, (progress *360 /max), false, paint1); // 圆(扇形)
        canvas.restore();

        // 百分比
        paint2.setTypeface(Typeface.DEFAULT_BOLD);
        paint2.setColor(Color.parseColor("#303030"));
        paint2.setAntiAlias(true);
        paint2.setStrokeWidth(0);
        paint2.setTextSize(UIUtils.dp2px(mContext,20));

        Rect rect = new Rect();
        String msg = progress + "%";
        paint2.getTextBounds(msg,0, msg.length(),rect);
        // Shifting left by half the text width (less 4 px) and using the centre plus half the text
        // height as the baseline roughly centres the percentage in the ring.
        int dx= width - rect.width()/2 - 4;
        int dy = width + rect.height()/2;
        canvas.drawText(msg, dx, dy, paint2);
    }

    public void setProgress (int progress)
    {
        this.progress = progress;
        if (this.progress > max) {
            this.progress = max;
        }
        postInvalidate();
    }

    public void setCount (String count)
    {
        this.count = count;
        postInvalidate();
    }

    public void setTotalProgress(int percent){
        this.totalProgress=percent;
        Thread thread=new Thread(runnable);
        thread.start();
    }

    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            try
            {
                // Each step posts a redraw, so a target of 40 fills the ring in about 41 × 50 ms,
                // roughly 2 s; every call to setTotalProgress starts another thread running this
                // same runnable on the shared totalProgress.
                for (int p = 0; p <= totalProgress; p++)
                {
                    setProgress(p);
                    Thread.sleep(50);
                }
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    };


}
