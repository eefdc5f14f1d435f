/*
 * Draws a grid in which only the first initRegion cells, counted row by row, start filled and
 * respond to taps. Each tap toggles such a cell between that fill and a lighter fill with a dashed
 * outline. xifen sets new row, column and region counts and rebuilds the grid immediately, while
 * onLayout rebuilds it from the measured size and keeps the tapped state when the cell count is
 * unchanged. Both paths rebuild through initDataSource. onDraw paints all fills and then each
 * outline with the solid or dashed paint, and the touch listener toggles on ACTION_DOWN and
 * redraws on ACTION_UP.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * 长方形
 */

public class RecCalculation4 extends RelativeLayout {
    Paint mPaint = new Paint();
    Paint mPaint1 = new Paint();
    /**
     * mPaint2 matches mPaint1's colour and width but draws dashes: 10-pixel dashes and 10-pixel
     * gaps, with a phase of 5.
     */
    Paint mPaint2 = new Paint();
    int verNum;
    int horNum;
    int denominator;
    int numerator;
    /**
     * The number of leading cells that are filled and clickable; with 0, the grid is all white and
     * ignores taps.
     */
    int initRegion = 0;
    /**
     * One entry per cell, row by row, at index row * verNum + column.
     */
    ArrayList<recModel> dataSource = new ArrayList<>();
    Context context;
    float x, y;
    Callback callback;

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

    public RecCalculation4(Context context, AttributeSet set) {
        super(context, set);
        this.context = context;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(3);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#99e0e4"));
        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(2);
        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(Color.parseColor("#019199"));
        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeWidth(2);
        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);
        mPaint2.setStrokeJoin(Paint.Join.ROUND);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setColor(Color.parseColor("#019199"));
        DashPathEffect effects =new DashPathEffect(new float[]{10,10,10,10}, 5);
        mPaint2.setPathEffect(effects);
        setBackgroundColor(Color.TRANSPARENT);
        setOnTouchListener(new MyTouch());
    }

    public RecCalculation4(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * Rebuilds without the carry-over that onLayout does, so all taps and dashed outlines are
     * cleared. It asks for a redraw, not a new layout. Example: xifen(3, 2, 4) gives six cells,
     * and the first four (both cells of the top two rows) are clickable.
     */
    public void xifen(int horNum,int verNum,int initRegion){
        this.horNum =horNum;
        this.verNum=verNum;
        this.initRegion=initRegion;
        initDataSource();
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ArrayList<recModel> old = new ArrayList<>(dataSource);
        initDataSource();
        // A new layout pass keeps the cells already tapped.
        if (old.size() == dataSource.size()) {
            for (int i = 0; i < old.size(); i++) {
                dataSource.get(i).mask = old.get(i).mask;
                dataSource.get(i).paintColor = old.get(i).paintColor;
                // isXuxian is copied with the tap state so dashed outlines survive a relayout;
                // canClick comes from initRegion again instead.
                dataSource.get(i).isXuxian = old.get(i).isXuxian;
            }
        }
    }

    /**
     * Rebuilds the grid from the measured size, with every tap cleared; onLayout then carries the
     * taps over while the cell count stays the same.
     * If xifen runs before the first measure, every cell has zero size until layout runs this
     * again.
     */
    private void initDataSource() {
        dataSource.clear();
        // The remainder is dropped. A 200-pixel width with verNum 3 gives 66-pixel cells that end
        // at 198.
        int each_width = getMeasuredWidth() / verNum;
        int each_height = getMeasuredHeight() / horNum;
        //计算每个区域的上下左右坐标
        for (int i = 0; i < horNum; i++) {
            for (int j = 0; j < verNum; j++) {
                recModel recModel = new recModel();
                recModel.top_left_x = j * each_width;
                recModel.top_left_y = i * each_height;
                recModel.bottom_right_x = (j + 1) * each_width;
                recModel.bottom_right_y = (i + 1) * each_height;
                recModel.paintColor = "#ffffff";
                dataSource.add(recModel);
            }
        }
        // Marks the first initRegion cells as clickable and filled, because canClick starts false
        // for every cell.
        if (initRegion>0){
            for (int i=0;i<dataSource.size();i++){
                recModel  recModel = dataSource.get(i);
                if (i<initRegion){
                    recModel.canClick=true;
                    recModel.paintColor = "#99e0e4";
                }
            }
        }
    }

    /**
     * One cell. isXuxian chooses the dashed outline, mask is 1 after an odd number of taps, and
     * paintColor is parsed on each draw.
     */
    public class recModel {
        int top_left_x;
        int top_left_y;
        int bottom_right_x;
        int bottom_right_y;
        boolean isXuxian = false;
        int mask = 0;
        boolean canClick = false;
        String paintColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < dataSource.size(); i++) {
            RecCalculation4.recModel recModel = dataSource.get(i);
            mPaint.setColor(Color.parseColor(recModel.paintColor));
            canvas.drawRect(new RectF(recModel.top_left_x, recModel.top_left_y, recModel.bottom_right_x, recModel.bottom_right_y), mPaint);
        }
        // Outlines are drawn after all fills so no fill covers a shared edge.
        for (int i = 0; i < dataSource.size(); i++) {
            recModel recModel = dataSource.get(i);
            if (recModel.isXuxian){
                canvas.drawRect(new RectF(recModel.top_left_x, recModel.top_left_y, recModel.bottom_right_x, recModel.bottom_right_y), mPaint2);
            }else {
                canvas.drawRect(new RectF(recModel.top_left_x, recModel.top_left_y, recModel.bottom_right_x, recModel.bottom_right_y), mPaint1);
            }

        }
    }


    class MyTouch implements OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    x = motionEvent.getX();
                    y = motionEvent.getY();
                    for (int i = 0; i < dataSource.size(); i++) {
                        recModel recModel = dataSource.get(i);
                        // Cells past the first initRegion keep canClick false and are skipped.
                        if (recModel.canClick) {
                            // Inclusive bounds: a tap exactly on the line between two clickable
                            // cells toggles both of them.
                            if (x <= recModel.bottom_right_x && x >= recModel.top_left_x) {
                                if (y <= recModel.bottom_right_y && y >= recModel.top_left_y) {
                                    // Two-state cycle: mask 0 goes to the lighter fill with a
                                    // dashed outline, and mask 1 returns to the starting fill with
                                    // a solid outline.
                                    if (recModel.mask == 0) {
                                        recModel.paintColor = "#e2fcfe";
                                        recModel.mask = 1;
                                        recModel.isXuxian = true;
                                    } else {
                                        recModel.paintColor = "#99e0e4";
                                        recModel.mask = 0;
                                        recModel.isXuxian = false;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                // Changes appear only on release; returning true keeps the later events of this
                // gesture coming here.
                case MotionEvent.ACTION_UP:
                    postInvalidate();
            }
            return true;
        }
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    public interface Callback {
        void result(boolean flag);
    }
}
