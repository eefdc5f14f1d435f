package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A pie cut into numerator equal sectors. Tapping a sector toggles its light colour and dashed
 * outline. The arc from initArc_begin to initArc_end is painted white and ignores taps.
 */
public class PieCalculation5 extends PieBaseView {
    ArrayList<pieModel> dataSource = new ArrayList<pieModel>();
    int radius = 0;
    int initialized = 0;
    Paint mPaint = new Paint();
    Paint mPaint2 = new Paint();
    Paint mPaint1 = new Paint();
    Paint mPaint3 = new Paint();
    Point centerPoint;
    double temp_arc = 0;
    float x = 0;
    float y = 0;
    int denominator;
    int numerator;
    int initArc_begin;
    int initArc_end;
    String initArc = "";
    Context context;

    public PieCalculation5(Context context) {//在java中使用该类时调用
        this(context, null);
    }

    //AttributeSet attrs  该属性是从xml文件中设置属性的
    public PieCalculation5(Context context, AttributeSet attrs) {//在xml中使用该类时通过反射调用
        super(context, attrs);
        this.context = context;

        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(4);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);//设置画笔末端的形状
        mPaint.setStrokeJoin(Paint.Join.ROUND);   //设置画笔连接处的样式
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FF9E9E"));

        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeWidth(4);
        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);//设置画笔末端的形状
        mPaint2.setStrokeJoin(Paint.Join.ROUND);   //设置画笔连接处的样式
        mPaint2.setStyle(Paint.Style.FILL);
        mPaint2.setColor(Color.parseColor("#ffffff"));

        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(2);
        //画笔样式为描边
        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);//设置画笔末端的形状
        mPaint1.setStrokeJoin(Paint.Join.ROUND);   //设置画笔连接处的样式
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(Color.parseColor("#E73D3D"));


        mPaint3.setAntiAlias(true);
        mPaint3.setStrokeWidth(2);
        //画笔样式为描边
        mPaint3.setAntiAlias(true);
        mPaint3.setStrokeCap(Paint.Cap.ROUND);//设置画笔末端的形状
        mPaint3.setStrokeJoin(Paint.Join.ROUND);   //设置画笔连接处的样式
        mPaint3.setStyle(Paint.Style.STROKE);
        mPaint3.setColor(Color.parseColor("#E73D3D"));
        DashPathEffect effects = new DashPathEffect(new float[]{10, 10, 10, 10}, 0);
        mPaint3.setPathEffect(effects);

        setBackgroundColor(Color.alpha(0));
        setOnTouchListener(new MyTouch());
    }

    public void setdenominator(int a) {
        this.denominator = a;
    }

    public void setnumerator(int a) {
        this.numerator = a;//分子
    }

    /**
     * Doubles the number of sectors while the result stays within denominator. For example, 3 with
     * denominator 12 goes to 6, then 12, then stops. Rebuilding the list clears every sector's
     * mask and colour.
     */
    public void xifen() {
        //乘上2，份数
        if (numerator * 2 <= denominator) {
            numerator = numerator * 2;
            initDataSource();
            postInvalidate();
        }
    }

    /**
     * Expects "begin,end" in whole degrees, for example "0,90". An empty string keeps the previous
     * begin and end.
     */
    public void setInitArc(String a) {
        initArc = a;
        if (initArc.length() > 0) {
            initArc_begin = Integer.parseInt(a.split(",")[0]);
            initArc_end = Integer.parseInt(a.split(",")[1]);
        }
    }

    class MyTouch implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    x = event.getX();
                    y = event.getY();

                    Point p = new Point((int) x, (int) y);
                    // Taps outside the circle are ignored. The radius comes from the width alone
                    // and is wider than the 10 px inset oval that is drawn.
                    if (distance(p, centerPoint) > radius) {//超出边界
                        break;
                    }

                    // p1 lies one pixel right of the centre, so the angle is measured from 3
                    // o'clock. Folding points above the centre to 360 - arc gives clockwise
                    // degrees, the same convention drawArc uses for the sectors.
                    Point p1 = new Point(centerPoint.x + 1, centerPoint.y);
                    double arc = angle(p, centerPoint, p1);
                    if (y < centerPoint.y) temp_arc = 360 - arc;
                    else temp_arc = arc;

                    // Both ends are inclusive, so a tap on the initial arc's edge toggles nothing.
                    if (temp_arc >= initArc_begin && temp_arc <= initArc_end) {//在初始部分
                        break;
                    }
                    //迭带所有扇形区域，看选中的落在哪个区域
                    for (int i = 0; i < dataSource.size(); i++) {
                        pieModel pieModel = dataSource.get(i);

                        // Strict comparisons: a tap exactly on a sector boundary toggles no
                        // sector.
                        if (pieModel.startAngle < temp_arc && pieModel.endAngle > temp_arc) {//处于哪个区域
                            if (pieModel.mask == 0) {
                                pieModel.mask = 1;
                                pieModel.isXuxian = true;
                                pieModel.paintColor = "#FFE8E8";
                            } else {
                                pieModel.mask = 0;
                                pieModel.isXuxian = false;
                                pieModel.paintColor = "#FF9E9E";
                            }
                        }
                    }
                    break;
                // The toggle happens on press, but the redraw waits for release.
                case MotionEvent.ACTION_UP:
                    postInvalidate();
                    break;
            }
            // Returning true keeps this listener receiving the ACTION_UP that triggers the redraw.
            return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs once per instance. Later measure passes do not update radius, centre or sectors.
        if (initialized == 0) {//控件第一次进来
            initialized = 1;
            radius = getMeasuredWidth() / 2;
            centerPoint = new Point(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
            initDataSource();
        }
    }

    /**
     * Rebuilds equal sectors starting at 0 degrees. For example, numerator 4 gives a step of 90:
     * 0-90, 90-180 and so on. Float division means numerator 0 gives an infinite step and an empty
     * list.
     */
    private void initDataSource() {
        dataSource.clear();
        float step = (float) 360 / numerator;
        for (int i = 0; i < numerator; i++) {
            pieModel model = new pieModel();
            model.startAngle = 0 + i * step;
            model.endAngle = 0 + (i + 1) * step;
            model.arcAngle = step;
            model.paintColor = "#FF9E9E";
            model.mask = 0;
            dataSource.add(model);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF oval;
        oval = new RectF(10, 10, getMeasuredWidth() - 10, getMeasuredHeight() - 10);
        for (int i = 0; i < dataSource.size(); i++) {
            pieModel pieModel = dataSource.get(i);
            mPaint.setColor(Color.parseColor(pieModel.paintColor));
            canvas.drawArc(oval, pieModel.startAngle, pieModel.arcAngle, true, mPaint);
        }

        // Drawn after the fills so the white arc covers them. With the defaults 0,0 the sweep is
        // zero and nothing shows.
        if (initArc_begin >= 0 && initArc_end >= 0) {
            canvas.drawArc(oval, initArc_begin, initArc_end - initArc_begin, true, mPaint2);
        }

        // The first pass uses useCenter true to draw the radial edges at 2 px. The second pass,
        // without the centre, thickens only the outer rim to 5 px.
        mPaint3.setStrokeWidth(2);
        mPaint1.setStrokeWidth(2);
        for (int i = 0; i < dataSource.size(); i++) {
            pieModel pieModel = dataSource.get(i);
            if (pieModel.isXuxian) {
                canvas.drawArc(oval, pieModel.startAngle, pieModel.arcAngle, true, mPaint3);
            } else {
                canvas.drawArc(oval, pieModel.startAngle, pieModel.arcAngle, true, mPaint1);
            }
        }
        mPaint3.setStrokeWidth(5);
        mPaint1.setStrokeWidth(5);
        for (int i = 0; i < dataSource.size(); i++) {
            pieModel pieModel = dataSource.get(i);
            if (pieModel.isXuxian) {
                canvas.drawArc(oval, pieModel.startAngle, pieModel.arcAngle, false, mPaint3);
            } else {
                canvas.drawArc(oval, pieModel.startAngle, pieModel.arcAngle, false, mPaint1);
            }
        }
    }
}
