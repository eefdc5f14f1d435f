/*
 * Shows a circle divided into equal sectors that the user shades by tapping, and reports whether
 * the number of shaded sectors equals the target. setdenominator and setnumerator must be called
 * before the first measure pass, which builds one pieModel per sector only once. A touch down maps
 * its position to a clockwise angle and toggles the sector it falls in; the touch up redraws and
 * calls calculation(), which hands the result to the callback.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 分数的面积计算
 */

public class PieCalculation extends PieBaseView {
    Context context;
    //几等分
    int denominator;
    //几个涂色
    int numerator;
    int initialized = 0;
    Paint mPaint = new Paint();
    Paint mPaint1 = new Paint();
    /**
     * Touch hit-testing measures from this point, against a radius of half the measured width.
     */
    Point centerPoint ;
    ArrayList<pieModel> dataSource = new ArrayList<>();
    int radius = 0;

    public PieCalculation(Context context) {
        this(context, null);
    }

    public PieCalculation(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(4f);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FF9E9E"));

        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(2f);
        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(Color.parseColor("#E73D3D"));


        setBackgroundColor(Color.TRANSPARENT);
        setOnTouchListener(new MyTouch());
    }


    //设置等分数
    public void setdenominator(int i){
        this.denominator = i;
    }
    //设置涂色份数
    public void setnumerator(int i){
        this.numerator = i;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (initialized == 0) {
            initialized = 1;
            radius = getMeasuredWidth() / 2;
            centerPoint = new Point(getMeasuredWidth() / 2,getMeasuredHeight()/ 2);
            initDataSource();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Reports true only when the number of sectors with mask 1 equals numerator. With 4 sectors
     * and numerator 3, shading three gives true and shading all four gives false. With no callback
     * set, nothing is reported.
     */
    private void calculation(){
        int mask = 0;
        for(int i=0;i<dataSource.size();i++){
            if(dataSource.get(i).mask==1){
                mask++;
            }
        }

        boolean flag = false;
        if(mask == numerator){
            flag = true;
        }
        if(callback != null){
            callback.result(flag);
        }

    }

    private void initDataSource(){
        // Sectors run clockwise from 3 o'clock; denominator 4 gives arcs of 0–90, 90–180, 180–270
        // and 270–360. With denominator 0 the float division gives infinity and the loop adds no
        // sectors.
        float arcAngle = 360.0f/denominator;

        for(int i=0;i<denominator;i++){
            pieModel model = new pieModel();
            model.startAngle = i * arcAngle;
            model.endAngle = (i+1) * arcAngle;
            model.arcAngle = arcAngle;
            model.paintColor = "#ffffff";
            model.mask = 0;
            dataSource.add(model);
        }
    }

    float x;
    float y;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The oval is inset by 10px on each side and is a circle only when the view is square.
        RectF f = new RectF(10, 10, getMeasuredWidth() -10,getMeasuredHeight()-10);
        for(int i=0;i<dataSource.size();i++){
            pieModel model = dataSource.get(i);
            mPaint.setColor(Color.parseColor(model.paintColor));
            canvas.drawArc(f, model.startAngle, model.arcAngle, true, mPaint);
        }
        mPaint1.setStrokeWidth(2f);
        for(int i=0;i<dataSource.size();i++){
            pieModel model = dataSource.get(i);
            // The same wedges, stroked thin, draw the spokes between sectors; a thicker full
            // circle then draws the rim.
            canvas.drawArc(f, model.startAngle, model.arcAngle, true, mPaint1);
        }
        mPaint1.setStrokeWidth(5f);
        canvas.drawArc(f, 0, 360, false, mPaint1);

    }

    /**
     * Angle of the last touch in degrees, clockwise from 3 o'clock, the same frame drawArc uses.
     */
    double temp_arc = 0;
    class MyTouch implements OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    x = event.getX();
                    y = event.getY();
                    Point point = new Point((int)x,(int)y);
                    double distance = distance(point, centerPoint);
                    // A touch outside the circle is consumed but toggles nothing.
                    if(distance > radius){
                        return true;
                    }

                    Point point3 = new Point(centerPoint.x+1,centerPoint.y);
                    // point3 lies one pixel right of the center, so the angle is measured from 3
                    // o'clock but only spans 0 to 180. Screen y grows downward, so a touch above
                    // the center is mirrored: with center (200,200), a touch at (200,100) gives
                    // 90, which becomes 270, the top of the circle.
                    double angle = angle(point, centerPoint, point3);
                    if(y < centerPoint.y){
                        temp_arc = 360 - angle ;
                    }else{
                        temp_arc = angle;
                    }

                    for(int i=0;i<dataSource.size();i++){
                        pieModel model = dataSource.get(i);
                        // The comparisons are strict, so a touch exactly on a boundary, or at the
                        // center where the angle is NaN, toggles nothing.
                        if(model.startAngle < temp_arc && model.endAngle > temp_arc){
                            if(model.mask==0){
                                model.mask = 1;
                                model.paintColor = "#FF9E9E";
                            }else{
                                model.mask = 0;
                                model.paintColor = "#ffffff";
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    postInvalidate();
                    calculation();
                    break;

            }
            // Returning true for ACTION_DOWN is what lets the view go on to receive ACTION_UP.
            return true;
        }
    }
}
