/*
 * Draws a grid of equal rectangles for showing a fraction: the column and row counts set through
 * setVerNum and setHorNum become a list of cell models, rebuilt on every layout pass, which onDraw
 * paints. Cells are numbered row by row from the top-left. The first initRegion cells get the
 * selected color and are marked not clickable, and the rest get the normal color. Counts and fill
 * colors must be set before the next layout, because initDataSource reads them only then, and a
 * count of zero makes its integer division throw ArithmeticException.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * @descrition 分数计算的格子
 */
public class RecCalculation5 extends RelativeLayout {
    /**
     * verNum is the number of columns and horNum the number of rows, since initDataSource divides
     * the width by verNum and the height by horNum.
     */
    int verNum, horNum;
    int denominator, numerator;//被除数
    /**
     * Fills cells; onDraw sets its color again for every cell, so the color set in the constructor
     * is replaced before anything is drawn.
     */
    Paint mPaint = new Paint();
    /**
     * Strokes each cell border at 2 px and the outer frame at 4 px; onDraw switches the width
     * between the two passes.
     */
    Paint mPaint1 = new Paint();
    Context context;
    /**
     * Count of cells, in row-major order from the top-left, that are pre-filled and locked; in a
     * 4-column grid with initRegion 6, the whole top row and the first two cells of the second row
     * are filled.
     */
    int initRegion = 0;//分数初始化色块(始终从页面左侧开始色块组合填充),初始区域

    public RecCalculation5(Context context) {
        this(context, null);
    }

    public RecCalculation5(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(3);
        mPaint.setAntiAlias(true);//反锯齿
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#99e0e4"));

        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(2);
        mPaint1.setAntiAlias(true);//反锯齿
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(Color.parseColor("#019199"));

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
     * Parsed by Color.parseColor at draw time, so it must be a form that method accepts, such as
     * "#rrggbb".
     */
    String paintColor = "#c7c7fb";

    //设置已经走过,只能填充的色块颜色
    public void setPaintSelColor(String color) {
        this.paintColor = color;
    }

    String paintNormalColor = "#ffffff";

    //设置可以选择的色块颜色
    public void setPaintNormalColor(String color) {
        this.paintNormalColor = color;
    }

    /**
     * Unlike the fill-color setters, this changes the paint directly, so it shows at the next draw
     * without a new layout.
     */
    public void setPaintLineColor(String color) {
        mPaint1.setColor(Color.parseColor(color));
    }

    Callback callback;
    ArrayList<recModel> dataSource = new ArrayList<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * One grid cell: its pixel corners in this view's coordinates, its fill color string and
     * whether it is still open for selection.
     */
    public class recModel {
        int top_left_x, top_left_y, bottom_right_x, bottom_right_y;
        int mask = 0;
        boolean canClick = true;
        String paintColor;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Rebuilding here keeps the cells matched to the current measured size, and it is also the
        // only point where new counts, colors or initRegion take effect.
        initDataSource();
    }


    private void initDataSource() {
        dataSource.clear();
        // Integer division: a 1000 px wide view with 3 columns gives 333 px cells, so a 1 px strip
        // at the right edge stays unfilled.
        int width = this.getMeasuredWidth() / verNum;
        int height = this.getMeasuredHeight() / horNum;
        for (int y = 0; y < horNum; y++) {
            for (int x = 0; x < verNum; x++) {
                recModel model = new recModel();
                model.top_left_x = x * width;
                model.top_left_y = y * height;
                model.bottom_right_x = (x + 1) * width;
                model.bottom_right_y = (y + 1) * height;
                model.paintColor = paintNormalColor;
                dataSource.add(model);
            }
        }
        //初始化色块
        if (initRegion > 0) {
            // An initRegion larger than the cell count simply locks every cell.
            for (int i = 0; i < dataSource.size(); i++) {
                recModel model = dataSource.get(i);
                if (i < initRegion) {
                    model.canClick = false;
                    model.paintColor = paintColor;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills are drawn first and borders second, so the strokes sit on top of the colored
        // cells.
        for (int i = 0; i < dataSource.size(); i++) {
            recModel model = dataSource.get(i);
            mPaint.setColor(Color.parseColor(model.paintColor));
            RectF rect = new RectF(model.top_left_x, model.top_left_y, model.bottom_right_x, model.bottom_right_y);
            canvas.drawRect(rect, mPaint);
        }
        mPaint1.setStrokeWidth(2);
        for (int i = 0; i < dataSource.size(); i++) {
            recModel model = dataSource.get(i);
            RectF rect = new RectF(model.top_left_x, model.top_left_y, model.bottom_right_x, model.bottom_right_y);
            canvas.drawRect(rect, mPaint1);
        }
        mPaint1.setStrokeWidth(4);
        // The inset of 2 px keeps the 4 px stroke, which is centered on the rectangle's edge,
        // inside the view bounds.
        canvas.drawRect(new RectF(2, 2, getMeasuredWidth() - 2, getMeasuredHeight() - 2), mPaint1);


    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
