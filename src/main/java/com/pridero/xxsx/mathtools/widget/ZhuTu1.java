/*
 * Draws a touchable grid of horizontal bars: horNum rows separated by gap_Zhu spacing, each split
 * into verNum equal cells. Tapping a cell shades its row from the left edge to that cell's right
 * edge. onLayout rebuilds the cells from the measured size, and touch-down records one fill per
 * row in fillMap. Touch-up triggers a redraw that outlines every cell and paints the recorded
 * fills over them.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ZhuTu1 extends RelativeLayout {

    Paint mPaint = new Paint();
    Paint mPaint1 = new Paint();

    /**
     * verNum counts cells per row and horNum counts rows. Both must be positive and set before the
     * first layout, since initDataSource divides by them.
     */
    int verNum, horNum;

    float x, y;

    ArrayList<zhuModel> dataSource = new ArrayList<>();
    /**
     * Maps the row index, as a string, to that row's fill, so each row keeps only its latest tap.
     */
    HashMap fillMap = new HashMap();
    int gap_Zhu = 24;

    Context context;

    public ZhuTu1(Context context) {
        this(context, null);
    }

    public ZhuTu1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(3);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.FILL);// 实心
        mPaint.setColor(Color.parseColor("#7a82d3"));
        mPaint.setAlpha(50);

        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(2);
        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(Color.parseColor("#1c9cf6"));
        setBackgroundColor(Color.TRANSPARENT);
        setOnTouchListener(new MyTouch());

    }

    public void setVerNum(int verNum) {
        this.verNum = verNum;
    }

    public void setHorNum(int horNum) {
        this.horNum = horNum;
    }

    public void setGap_Zhu(int gap_Zhu) {
        this.gap_Zhu = gap_Zhu;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs on every layout and rebuilds the cells each time.
        dataSource.clear();
        initDataSource();
    }

    private void initDataSource() {
        int width, height;

        // Reserves horNum + 1 gaps: one above each row and one below the last. Example: height
        // 400, gap 24 and horNum 3 give (400 - 96) / 3 = 101, so the rows span 24-125, 149-250 and
        // 274-375.
        height = (getMeasuredHeight() - gap_Zhu * (horNum + 1)) / horNum;
        // Cells split the full width with no gaps, and integer division can leave a few pixels
        // unused at the right.
        width = getMeasuredWidth() / verNum;

        int nc = gap_Zhu;
        for (int i = 0; i < horNum; i++) {
            for (int j = 0; j < verNum; j++) {
                zhuModel bean = new zhuModel();
                bean.paintColor = "#ffffff";
                bean.lieIndex = i;

                bean.top_left_x = width * j;
                // Row i sits below i + 1 gaps and i full rows.
                bean.top_left_y = (nc * (i + 1) + height * i);
                bean.bottom_right_x = bean.top_left_x + width;
                bean.bottom_right_y = bean.top_left_y + height;

                // Every cell can be tapped, and lieIndex here holds the row rather than the
                // column.
                bean.canClick = true;
                dataSource.add(bean);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint1.setStrokeWidth(2);

        for (int i = 0; i < dataSource.size(); i++) {
            zhuModel bean = dataSource.get(i);
            canvas.drawRect(new RectF(bean.top_left_x, bean.top_left_y, bean.bottom_right_x, bean.bottom_right_y), mPaint1);
        }

        Iterator iterator = fillMap.keySet().iterator();
        while (iterator.hasNext()) {
            zhuModel bean = (zhuModel) fillMap.get(iterator.next());
            canvas.drawRect(new RectF(bean.top_left_x, bean.top_left_y, bean.bottom_right_x, bean.bottom_right_y), mPaint);
        }
    }

    class MyTouch implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录触摸时候的横纵坐标
                    x = event.getX();
                    y = event.getY();
                    for (int i = 0; i < dataSource.size() - 0; i++) {
                        zhuModel bean = dataSource.get(i);
                        // Bounds are inclusive and the list runs row by row. On a shared vertical
                        // edge the cell further right, which comes later, overwrites the row's
                        // entry. Touches in the gaps between rows match no cell.
                        if (x >= bean.top_left_x && x <= bean.bottom_right_x - 0 && y >= bean.top_left_y && y <= bean.bottom_right_y - 0) {
                            if (bean.canClick) {
                                zhuModel bean1 = new zhuModel();
                                // The fill starts at the left edge. With a cell width of 60, a tap
                                // at x = 130 lands in cell 120-180 and shades 0-180 across that
                                // row.
                                bean1.top_left_x =0;
                                bean1.top_left_y = bean.top_left_y;
                                bean1.bottom_right_x = bean.bottom_right_x;
                                bean1.bottom_right_y = bean.bottom_right_y;
                                fillMap.put(bean.lieIndex + "", bean1);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Redraw is scheduled only when the finger lifts.
                    postInvalidate();
                    break;
            }
            return true;  //返回true，才能收到后续的触摸事件
        }
    }

    public class zhuModel {
        int top_left_x, top_left_y, bottom_right_x, bottom_right_y;//矩形的左上角和右下角坐标
        String paintColor;
        int lieIndex;
        boolean canClick = false;
    }
}
