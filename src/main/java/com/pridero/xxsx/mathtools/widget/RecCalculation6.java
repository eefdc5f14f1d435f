/*
 * Draws the same fraction grid as the first grid widget, but instead of outlining each cell it
 * draws solid horizontal lines, dashed vertical lines and a solid outer frame. Cell models are
 * rebuilt from the measured size on each layout, or at once through xifen, which sets the row
 * count, column count and locked region together and then queues a redraw. Fill colors here are
 * fixed strings, white for open cells and a light violet for locked ones, so no color setters
 * exist. Row and column counts must be non-zero before initDataSource runs, or its integer
 * division throws ArithmeticException.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * @descrition 分数计算的格子
 */
public class RecCalculation6 extends RelativeLayout {
    int verNum, horNum;
    int denominator, numerator;//被除数
    Paint mPaint = new Paint();
    Paint mPaint1 = new Paint();
    /**
     * Dashed paint used only for the vertical lines.
     */
    Paint mPaint2 = new Paint();
    Context context;
    int initRegion = 0;//分数初始化色块(始终从页面左侧开始色块组合填充),初始区域

    public RecCalculation6(Context context) {
        this(context, null);
    }

    public RecCalculation6(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(3);
        mPaint.setAntiAlias(true);//反锯齿
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#99e0e4"));

        //区域
        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(2);
        mPaint1.setAntiAlias(true);//反锯齿
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(Color.parseColor("#019199"));

        //虚线(作为线显示)
        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeWidth(2);
        mPaint2.setAntiAlias(true);//反锯齿
        mPaint2.setStrokeCap(Paint.Cap.ROUND);
        mPaint2.setStrokeJoin(Paint.Join.ROUND);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setColor(Color.parseColor("#019199"));
        // The interval array gives alternating on and off lengths, 10 px drawn and 25 px skipped;
        // a phase of 0 starts the pattern with a dash.
        DashPathEffect effects = new DashPathEffect(new float[]{10, 25, 10, 25}, 0);
        mPaint2.setPathEffect(effects);

        this.setBackgroundColor(Color.TRANSPARENT);
    }

    public void setVerNum(int verNum) {
        this.verNum = verNum;
    }

    public void setHorNum(int horNum) {
        this.horNum = horNum;
    }

    public void setdenominator(int denominator) {
        this.denominator = denominator;
    }

    public void setnumerator(int numerator) {
        this.numerator = numerator;
    }

    public void setInitRegion(int initRegion) {
        this.initRegion = initRegion;
    }

    public interface Callback {
        void result(boolean isEnd);
    }

    /**
     * Because this calls initDataSource directly, it uses the current measured size; before the
     * first measure that size is 0, so every cell has zero size until onLayout rebuilds the list.
     */
    public void xifen(int horNum, int verNum, int initRegion) {
        this.horNum = horNum;
        this.verNum = verNum;
        this.initRegion = initRegion;
        initDataSource();
        postInvalidate();
    }

    Callback callback;
    ArrayList<recModel> dataSource = new ArrayList<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public class recModel {
        int top_left_x, top_left_y, bottom_right_x, bottom_right_y;
        int mask = 0;
        boolean canClick = true;
        String paintColor;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        initDataSource();
    }


    private void initDataSource() {
        dataSource.clear();
        int width = this.getMeasuredWidth() / verNum;
        int height = this.getMeasuredHeight() / horNum;
        for (int y = 0; y < horNum; y++) {
            for (int x = 0; x < verNum; x++) {
                recModel model = new recModel();
                model.top_left_x = x * width;
                model.top_left_y = y * height;
                model.bottom_right_x = (x + 1) * width;
                model.bottom_right_y = (y + 1) * height;
                // Open cells are always white here, and locked cells always get the fixed violet
                // below, whatever colors a caller might want.
                model.paintColor = "#ffffff";
                dataSource.add(model);
            }
        }
        //初始化色块
        if (initRegion > 0) {
            for (int i = 0; i < dataSource.size(); i++) {
                recModel model = dataSource.get(i);
                if (i < initRegion) {
                    model.canClick = false;
                    model.paintColor = "#c7c7fb";
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < dataSource.size(); i++) {
            recModel model = dataSource.get(i);
            mPaint.setColor(Color.parseColor(model.paintColor));
            RectF rect = new RectF(model.top_left_x, model.top_left_y, model.bottom_right_x, model.bottom_right_y);
            canvas.drawRect(rect, mPaint);
        }
        mPaint1.setStrokeWidth(2);
        // With horNum 3 and a height of 300 px, lines go at y 0, 100 and 200; the bottom edge gets
        // no line from this loop and is covered by the frame drawn last.
        int height = this.getMeasuredHeight() / horNum;
        for (int i = 0; i < horNum; i++) {
            float y = height * i;
            canvas.drawLine(0, y, this.getMeasuredWidth(), y, mPaint1);//画横线
        }
        int width = this.getMeasuredWidth() / verNum;
        for (int i = 0; i < verNum; i++) {
            float x = width * i;
            // A rectangle whose left and right are equal, stroked with the dashed paint, appears
            // as a dashed vertical line at x.
            canvas.drawRect(new RectF(x, 0, x, this.getMeasuredHeight()), mPaint2);//画竖线
        }
        mPaint1.setStrokeWidth(4);
        // The inset of 2 px keeps the 4 px frame stroke inside the view bounds.
        canvas.drawRect(new RectF(2, 2, getMeasuredWidth() - 2, getMeasuredHeight() - 2), mPaint1);//画区域线
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
