/*
 * Draws a circle cut into equal pink slices that the user taps to mark, with an optional sector
 * covered in white. The setters store the slice count and the sector. The first measure pass
 * records the centre and radius and builds one pieModel per slice. A touch-down turns the point
 * into a clockwise angle from the right-hand ray and toggles the slice that holds it between a
 * pink fill with a solid outline and a paler fill with a dashed outline; the touch-up redraws.
 * onDraw paints the fills, then the white sector, then each slice's outline in its own style.
 */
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
 * @category 显示数学饼
 */

public class PieCalculation3 extends PieBaseView {
    float x, y;
    int initialized = 0;
    /**
     * mPaint fills slices and is recoloured per slice. mPaint2 covers the fixed sector in white.
     * mPaint1 draws solid outlines and mPaint3 dashed ones; the two outline paints share colour
     * and widths.
     */
    Paint mPaint = new Paint(), mPaint2 = new Paint(), mPaint1 = new Paint(), mPaint3 = new Paint();
    /**
     * initArc_begin and initArc_end are degrees, clockwise from the right-hand ray. Both stay 0
     * until setInitArc parses a value.
     */
    int denominator, numerator, initArc_begin, initArc_end;
    String initArc = "";
    ArrayList<pieModel> dataSource = new ArrayList<pieModel>();
    int radius = 0;
    /**
     * Null until the first onMeasure, so touches rely on the view having been measured.
     */
    Point centerPoint;
    double temp_arc = 0;
    Context context;

    public PieCalculation3(Context context) {
        this(context, null);
    }

    public PieCalculation3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(4);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FF9E9E"));

        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeWidth(4);
        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);
        mPaint2.setStrokeJoin(Paint.Join.ROUND);
        mPaint2.setStyle(Paint.Style.FILL);
        mPaint2.setColor(Color.parseColor("#ffffff"));

        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(2);
        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(Color.parseColor("#E73D3D"));

        mPaint3.setAntiAlias(true);
        mPaint3.setStrokeWidth(2);
        mPaint3.setAntiAlias(true);
        mPaint3.setStrokeCap(Paint.Cap.ROUND);
        mPaint3.setStrokeJoin(Paint.Join.ROUND);
        mPaint3.setStyle(Paint.Style.STROKE);
        mPaint3.setColor(Color.parseColor("#E73D3D"));

        // Intervals of 10 on and 10 off with phase 0, so the stroke alternates 10 px dashes and 10
        // px gaps.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 10, 10, 10}, 0);
        mPaint3.setPathEffect(pathEffect);

        setBackgroundColor(Color.TRANSPARENT);

        setOnTouchListener(new MyTouch());

    }


    /**
     * @param denominator 等分数
     * @category 设置饼的分数
     */
    public void setdenominator(int denominator) {
        // Must be set before the first measure pass, since initDataSource reads it only then.
        this.denominator = denominator;
    }

    /**
     * @param numerator 等分数
     * @category 设置饼的分数
     */
    public void setnumerator(int numerator) {
        this.numerator = numerator;
    }


    /**
     * @param text 格式为：起始角度,结束角度，例如 20,36
     * @category 设置饼置顶的部分
     */
    public void setInitArc(String text) {
        // Expects two comma-separated integers such as 20,36. An empty string keeps the old
        // values. A missing second part throws ArrayIndexOutOfBoundsException, and a non-integer
        // throws NumberFormatException.
        this.initArc = text;
        if (initArc.length() > 0) {
            initArc_begin = Integer.parseInt(initArc.split(",")[0]);
            initArc_end = Integer.parseInt(initArc.split(",")[1]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (initialized == 0) {
            initialized = 1;
            // The radius is half the measured width, and the touch hit test uses it.
            radius = getMeasuredWidth() / 2;
            centerPoint = new Point(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
            initDataSource();
        }
    }
    /**
     * @category 数据初始化
     */
    private void initDataSource() {
        // With 6 slices each spans 60 degrees: 0-60, 60-120, and so on up to 300-360. A
        // denominator of 0 gives Infinity, and no slices are added.
        float thinArc = 360 * 1.0f / denominator;
        for (int i = 0; i < denominator; i++) {
            pieModel model = new pieModel();
            model.startAngle = i * thinArc;
            model.endAngle = (i + 1) * thinArc;
            model.arcAngle = thinArc;
            // Every slice starts pink and unmarked. isXuxian is not set here, so the starting
            // outline style follows pieModel's own default.
            model.paintColor = "#FF9E9E";
            model.mask = 0;
            dataSource.add(model);
        }
    }

    /*****************************************
     * 画出相应的饼
     * dataSource.size() -> 数分数的分母
     * model.isXuxian 为 true 时用虚线描边
     ******************************************/
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawing box is inset 10 px from each edge.
        RectF rect = new RectF(10, 10, getMeasuredWidth() - 10, getMeasuredHeight() - 10);
        for (int i = 0; i < dataSource.size(); i++) {
            pieModel model = dataSource.get(i);
            mPaint.setColor(Color.parseColor(model.paintColor));
            canvas.drawArc(rect, model.startAngle, model.arcAngle, true, mPaint);
        }
        // An end of 0 still passes this check. With the default 0,0 the sweep is 0 degrees. A real
        // sector is painted white after the fills, so it hides the slice colours beneath it, while
        // the outlines drawn next remain visible.
        if (initArc_begin >= 0 && initArc_end >= 0)
            canvas.drawArc(rect, initArc_begin, initArc_end - initArc_begin, true, mPaint2);
        // Both outline paints are reset to width 2 on every draw because the rim pass leaves them
        // at 5.
        mPaint3.setStrokeWidth(2);
        mPaint1.setStrokeWidth(2);
        for (int i = 0; i < dataSource.size(); i++) {
            pieModel model = dataSource.get(i);
            // A marked slice is outlined with the dashed paint, and the others with the solid one.
            if (model.isXuxian)
                canvas.drawArc(rect, model.startAngle, model.arcAngle, true, mPaint3);
            else
                canvas.drawArc(rect, model.startAngle, model.arcAngle, true, mPaint1);
        }
        // Rim pass: useCenter false strokes only the outer arc, at width 5, so the circumference
        // is bolder than the radii. The dashed style carries over to the rim of marked slices.
        mPaint3.setStrokeWidth(5);
        mPaint1.setStrokeWidth(5);
        for (int i = 0; i < dataSource.size(); i++) {
            pieModel model = dataSource.get(i);
            if (model.isXuxian)
                canvas.drawArc(rect, model.startAngle, model.arcAngle, false, mPaint3);
            else
                canvas.drawArc(rect, model.startAngle, model.arcAngle, false, mPaint1);
        }

    }

    /******************************************************************
     * 触摸函数：
     * 中心点到触摸点的距离 不能大于饼圆的半径
     * 默认初始化点为 centerPoint 右侧
     ********************************************************************/
    class MyTouch implements View.OnTouchListener {
        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {

            switch (arg1.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    x = arg1.getX();
                    y = arg1.getY();
                    Point point = new Point((int) x, (int) y);
                    // Touches beyond radius from the centre are ignored. The break leaves the
                    // switch, and the event is still consumed.
                    if (distance(point, centerPoint) > radius) break;

                    // The angle is taken against a point one pixel right of the centre and
                    // mirrored above it. A touch at mm 45 above the centre gives 315, and below it
                    // gives 45, which matches drawArc's clockwise angles.
                    Point point1 = new Point(centerPoint.x + 1, centerPoint.y);
                    double mm = angle(point, centerPoint, point1);

                    if (y < centerPoint.y) temp_arc = 360 - mm;
                    else temp_arc = mm;

                    // Taps inside the fixed sector, bounds included, are ignored. With no sector
                    // set, only an angle of exactly 0 is skipped.
                    if (temp_arc >= initArc_begin && temp_arc <= initArc_end) {
                        break;
                    }
                    for (int i = 0; i < dataSource.size(); i++) {
                        pieModel model = dataSource.get(i);
                        // The comparisons are strict. With 6 slices, a tap at 90 toggles slice 1
                        // (60-120), while a tap exactly on 120 toggles none.
                        if (model.startAngle < temp_arc && model.endAngle > temp_arc) {

                            // mask, isXuxian and paintColor change together. mask 1 means marked,
                            // shown with the pale fill and a dashed outline. mask 0 restores pink
                            // with a solid outline.
                            if (model.mask == 0) {
                                model.mask = 1;
                                model.isXuxian = true;
                                model.paintColor = "#FFE8E8";
                            }

                            else {
                                model.mask = 0;
                                model.isXuxian = false;
                                model.paintColor = "#FF9E9E";

                            }
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:

                    // The redraw happens on lift. Returning true on the down event makes sure the
                    // up event arrives.
                    postInvalidate();
                    break;
            }
            return true;
        }

    }
}
