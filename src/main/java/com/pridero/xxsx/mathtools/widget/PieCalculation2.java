/*
 * Draws a circle cut into equal slices that the user toggles by tapping, with an optional fixed
 * sector painted over them. The setters store the slice count and the sector. The first measure
 * pass records the centre and radius and builds one pieModel per slice. A touch-down turns the
 * point into a clockwise angle from the right-hand ray and flips the colour of the slice that
 * holds it; the touch-up redraws. onDraw fills each slice in its current colour, lays the sector
 * on top, then outlines everything.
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
 * @category 显示数学饼
 */

public class PieCalculation2 extends PieBaseView {
    /**
     * Last touch-down position in view pixels.
     */
    float x, y;
    /**
     * Set to 1 by the first onMeasure, so slices are built only once. Later measure passes keep
     * the first centre, radius and slices even if the size changes.
     */
    int initialized = 0;
    Paint mPaint = new Paint();
    Paint mPaint2 = new Paint();
    Paint mPaint1 = new Paint();
    /**
     * initArc_begin and initArc_end are degrees in the same clockwise-from-right system as the
     * slices. Both stay 0 until setInitArc parses a value.
     */
    int denominator, numerator, initArc_begin, initArc_end;
    String initArc = "";
    ArrayList<pieModel> dataSource = new ArrayList<pieModel>();
    int radius = 0;
    /**
     * Null until the first onMeasure, so the touch handler relies on the view having been
     * measured.
     */
    Point centerPoint;
    double temp_arc = 0;
    Context context;

    public PieCalculation2(Context context) {
        this(context, null);
    }

    /**
     * mPaint fills slices and is recoloured per slice in onDraw. mPaint2 fills the fixed sector.
     * mPaint1 draws outlines, and its width is switched between the two outline passes.
     */
    public PieCalculation2(Context context, AttributeSet attrs) {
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
        mPaint2.setColor(Color.parseColor("#ffe59e"));

        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(2);
        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(Color.parseColor("#E73D3D"));
        setBackgroundColor(Color.TRANSPARENT);

        setOnTouchListener(new MyTouch());
    }


    /**
     * @param denominator 等分数
     * @category 设置饼的分数
     */
    public void setdenominator(int denominator) {
        // Must be set before the first measure pass, because initDataSource reads it only then.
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
        // Expects two comma-separated integers such as 20,36. An empty string keeps the previous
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
            // The radius is half the measured width, so the hit test takes the width as the pie's
            // size.
            radius = getMeasuredWidth() / 2;
            centerPoint = new Point(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
            initDataSource();
        }
    }
    /**
     * @category 数据初始化
     */
    private void initDataSource() {
        // Float division: with 4 slices each spans 90 degrees, giving 0-90, 90-180, 180-270 and
        // 270-360. A denominator of 0 gives Infinity, and the loop adds no slices.
        float thinArc = 360 * 1.0f / denominator;
        for (int i = 0; i < denominator; i++) {
            pieModel model = new pieModel();
            model.startAngle = i * thinArc;
            model.endAngle = (i + 1) * thinArc;
            model.arcAngle = thinArc;
            model.paintColor = "#ffffff";
            model.mask = 0;
            dataSource.add(model);
        }
    }

    /*****************************************
     * 画出相应的饼
     * dataSource.size() -> 数分数的分母
     * model.mask == 1,画出粉色，表示选中了
     ******************************************/
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawing box is inset 10 px from each edge of the measured size.
        RectF rect = new RectF(10, 10, getMeasuredWidth() - 10, getMeasuredHeight() - 10);
        for (int i = 0; i < dataSource.size(); i++) {
            pieModel model = dataSource.get(i);
            mPaint.setColor(Color.parseColor(model.paintColor));
            canvas.drawArc(rect, model.startAngle, model.arcAngle, true, mPaint);
        }
        // The overlay is skipped when end is 0, that is when no arc has been set.
        if (initArc_begin >= 0 && initArc_end > 0)
            canvas.drawArc(rect, initArc_begin, initArc_end - initArc_begin, true, mPaint2);
        // First outline pass: each slice is stroked as a closed sector (both radii plus the arc)
        // on top of the fills. The width is reset here because the rim pass below leaves it at 5.
        mPaint1.setStrokeWidth(2);
        for (int i = 0; i < dataSource.size(); i++) {
            pieModel model = dataSource.get(i);
            canvas.drawArc(rect, model.startAngle, model.arcAngle, true, mPaint1);
        }
        // Rim pass: useCenter false strokes only the outer arc, so the circumference comes out
        // bolder than the dividing lines.
        mPaint1.setStrokeWidth(5);
        for (int i = 0; i < dataSource.size(); i++) {
            pieModel model = dataSource.get(i);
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
                    // Touches farther than radius from the centre are ignored. The break only
                    // leaves the switch, so the event is still consumed.
                    if (distance(point, centerPoint) > radius) break;
                    // point1 sits one pixel right of the centre, so the angle is measured from the
                    // rightward ray. mm is treated as unsigned and mirrored for touches above the
                    // centre. With mm of 45, a touch above gives 315 and one below gives 45, which
                    // matches the clockwise angles drawArc uses.
                    Point point1 = new Point(centerPoint.x + 1, centerPoint.y);
                    double mm = angle(point, centerPoint, point1);
                    if (y < centerPoint.y) temp_arc = 360 - mm;
                    else temp_arc = mm;
                    // Taps inside the fixed sector, bounds included, change nothing. With no
                    // sector set, both bounds are 0, so only an angle of exactly 0 is skipped.
                    if (temp_arc >= initArc_begin && temp_arc <= initArc_end) {
                        break;
                    }
                    for (int i = 0; i < dataSource.size(); i++) {
                        pieModel model = dataSource.get(i);
                        // The comparisons are strict. With 4 slices, a tap at 135 toggles slice 1
                        // (90-180), while a tap exactly on 90 toggles none.
                        if (model.startAngle < temp_arc && model.endAngle > temp_arc) {
                            if (model.mask == 0) {
                                model.mask = 1;
                                model.paintColor = "#FF9E9E";

                            } else {
                                model.mask = 0;
                                model.paintColor = "#ffffff";
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The redraw waits for the lift. onTouch returns true for the down event, so
                    // the up event is delivered here.
                    postInvalidate();
                    break;
            }
            return true;
        }

    }
}
