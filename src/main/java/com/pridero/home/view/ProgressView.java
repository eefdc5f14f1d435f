/*
 * Draws a grey arc that grows clockwise from the top in proportion to progress out of max, with
 * the percentage printed in bold at the centre. setProgress redraws through postInvalidate, so it
 * can be called from any thread. setTotalProgress relies on that to animate from zero on a
 * background thread.
 */
package com.pridero.home.view;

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

public class ProgressView extends View {
    // 画圆弧宽度
    private int roundwidth = 14;
    // 画笔
    private Paint paint1 = new Paint();
    private Paint paint2 = new Paint();
    private int progress = 0; // 圆弧当前进度
    private int max = 100; // 圆弧最大值
    private Context mContext;
    private String count = "100";

    public ProgressView(Context context) {
        super(context, null);
        mContext = context;
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
        roundwidth = UIUtils.dp2px(mContext, 7);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save/restore pair limits the rotation to the arc, so the text drawn afterwards stays
        // upright.
        canvas.save();
        // 获取view宽度(view是一个正方形)
        int r = getMeasuredWidth() / 2;
        // 旋转270°，使圆弧从顶部开始
        canvas.rotate(270, r, r);
        // 矩形(圆形边界)
        RectF oval = new RectF(r - (r - roundwidth / 2),
                r - (r - roundwidth / 2), r
                + (r - roundwidth / 2), r
                + (r - roundwidth / 2));
        // 画灰色圆弧
        paint1.setAntiAlias(true);
        paint1.setColor(Color.parseColor("#bfbfbf"));
        paint1.setStrokeWidth(roundwidth); // 笔宽
        paint1.setStyle(Paint.Style.STROKE); // 空心
        // The sweep uses integer math: progress 25 of max 100 gives 90 degrees.
        canvas.drawArc(oval, 0, 360 * progress / max, false,
                paint1);
        canvas.restore();


        //显示进度
        paint2.setTypeface(Typeface.DEFAULT_BOLD); // 加粗
        paint2.setColor(Color.parseColor("#303030"));
        paint2.setAntiAlias(true); // 边缘光滑
        paint2.setStrokeWidth(0);
        paint2.setTextSize(UIUtils.dp2px(mContext, 20)); // 字体大小
        // 获取字符宽高
        Rect rect1 = new Rect();
        String text = progress + "%";

        paint2.getTextBounds(text, 0, text.length(), rect1); // 获取字符宽度
        canvas.drawText(text, r - rect1.width() / 2 - 4, r + rect1.height() / 2, paint2);

    }

    public void setProgress(int pro) {
        progress = pro;
        // Values above 100 are capped; negative values pass through unchanged.
        if (pro > 100) {
            progress = 100;
        }
        postInvalidate();
    }

    public void setCount(String str) {
        count = str;
        postInvalidate();
    }

    int totalProgress;

    /**
     * Each call starts a new thread that steps setProgress from 0 to pro inclusive every 50 ms, so
     * 40 takes 41 steps, about two seconds.
     */
    public void setTotalProgress(int pro) {
        totalProgress = pro;
        new Thread(runnable).start();
    }


    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                int i = 0;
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
}
