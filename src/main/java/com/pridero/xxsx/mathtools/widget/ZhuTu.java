/*
 * Draws a touchable bar grid. Columns alternate between narrow gap strips and wider bars, and each
 * column is split into horNum equal rows. Tapping a bar cell shades that bar from the tapped row
 * down to the bottom of the view. onLayout rebuilds the cells from the measured size and
 * touch-down records one fill per column in fillMap. Touch-up triggers a redraw that outlines
 * every cell and then paints the recorded fills over them.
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

public class ZhuTu extends RelativeLayout {

    /**
     * mPaint fills tapped bars with a translucent colour (alpha 50 of 255), and mPaint1 strokes
     * the 2px outline of every cell.
     */
    Paint mPaint = new Paint();
    Paint mPaint1 = new Paint();

    /**
     * verNum counts all columns, gap strips included, and horNum counts rows. Both must be set
     * before the first layout, because initDataSource divides by verNum / 2 and by horNum.
     */
    int verNum, horNum;

    float x, y;

    ArrayList<zhuModel> dataSource = new ArrayList<>();
    /**
     * Maps a column index, as a string, to the rectangle shaded in that column, so each column
     * keeps only its latest tap. Layout does not touch this map.
     */
    HashMap fillMap = new HashMap();
    int gap_Zhu = 24;

    Context context;

    public ZhuTu(Context context) {
        this(context, null);
    }

    public ZhuTu(Context context, AttributeSet attrs) {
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
        // Cells are built from the measured size, so they exist only after layout. Each layout
        // pass rebuilds dataSource from scratch.
        dataSource.clear();
        initDataSource();
    }

    /**
     * Example: measured width 300, gap 24 and verNum 6 give a bar width of (300 - 72) / 3 = 76, so
     * the columns span 0-24, 24-100, 100-124, 124-200, 200-224 and 224-300. With verNum 7 the
     * extra trailing gap gives (300 - 72 - 24) / 3 = 68, and the last gap column spans 276-300.
     */
    private void initDataSource() {
        int width, height;
        if (verNum % 2 == 0) {
            width = (getMeasuredWidth() - gap_Zhu * (verNum / 2)) / (verNum / 2);
        } else {
            width = (getMeasuredWidth() - gap_Zhu * (verNum / 2) - gap_Zhu) / (verNum / 2);
        }
        height = getMeasuredHeight() / horNum;

        int nc = gap_Zhu;

        for (int i = 0; i < verNum; i++) {
            for (int j = 0; j < horNum; j++) {
                zhuModel model = new zhuModel();
                model.paintColor = "#ffffff";
                model.lieIndex = i;
                // Even columns are gap strips gap_Zhu wide, placed after i / 2 earlier
                // gap-plus-bar pairs, and they cannot be tapped.
                if (i % 2 == 0) {
                    {
                        model.top_left_x = nc * (i / 2) + width * (i / 2);
                        model.top_left_y = height * j;
                        model.bottom_right_x = model.top_left_x + nc;
                        model.bottom_right_y = model.top_left_y + height;
                        model.canClick = false;
                    }
                } else {
                    // Odd columns are bars placed after (i + 1) / 2 gaps and (i + 1) / 2 - 1
                    // earlier bars; for example, i = 3 starts at 24 * 2 + 76 = 124.
                    model.top_left_x = nc * ((i + 1) / 2) + width * ((i + 1) / 2 - 1);
                    model.top_left_y = height * j;
                    model.bottom_right_x = model.top_left_x + width;
                    model.bottom_right_y = model.top_left_y + height;
                    model.canClick = true;
                }
                dataSource.add(model);
            }
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint1.setStrokeWidth(2);

        for (int i = 0; i < dataSource.size(); i++) {
            zhuModel model = dataSource.get(i);
            canvas.drawRect(new RectF(model.top_left_x, model.top_left_y, model.bottom_right_x, model.bottom_right_y), mPaint1);
        }

        Iterator iterator = fillMap.keySet().iterator();
        while (iterator.hasNext()) {
            zhuModel model = (zhuModel) fillMap.get(iterator.next());
            canvas.drawRect(new RectF(model.top_left_x, model.top_left_y, model.bottom_right_x, model.bottom_right_y), mPaint);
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
                    for (int i = 0; i < dataSource.size(); i++) {
                        zhuModel bean = dataSource.get(i);
                        // Bounds are inclusive and the list runs column by column, then row by
                        // row. A point on the line between two rows of one bar therefore matches
                        // both, and the lower row, which comes later, wins the map entry.
                        if (x >= bean.top_left_x && x <= bean.bottom_right_x-0 && y >= bean.top_left_y && y <= bean.bottom_right_y-0) {
                            if (bean.canClick) {
                                zhuModel bean1 = new zhuModel();
                                bean1.top_left_x = bean.top_left_x;
                                bean1.top_left_y = bean.top_left_y;
                                bean1.bottom_right_x = bean.bottom_right_x;
                                // The fill runs from the tapped cell's top to the bottom of the
                                // view, so tapping a higher row makes a taller bar.
                                bean1.bottom_right_y = getMeasuredHeight();
                                fillMap.put(bean.lieIndex + "", bean1);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Only touch-up schedules a redraw, so a fill recorded on touch-down appears
                    // once the finger lifts.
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
