/*
 * Draws a touchable two-series bar grid. Columns repeat in threes as a gap strip and two bars,
 * each split into horNum rows, and tapping a bar of the active series shades it from the tapped
 * row down to the bottom. changeIndex picks which series responds by setting tag and flipping
 * canClick on existing cells, and initDataSource reads tag when rebuilding on layout. Touch-down
 * records one fill per column in fillMap, touch-up redraws, and onDraw outlines every cell, then
 * fills each recorded bar in its series colour.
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

public class ZhuTu2 extends RelativeLayout {

    /**
     * mPaint fills series 1 and mPaint2 fills series 2, both translucent, while mPaint1 outlines
     * the cells.
     */
    Paint mPaint = new Paint();
    Paint mPaint2 = new Paint();
    Paint mPaint1 = new Paint();

    int verNum, horNum;

    float x, y;

    ArrayList<zhuModel> dataSource = new ArrayList<>();
    HashMap fillMap = new HashMap();
    /**
     * A value of 0 makes series 1 tappable, and any other value makes series 2 tappable.
     */
    int tag = 0;
    int gap_Zhu = 24;

    Context context;

    public ZhuTu2(Context context) {
        this(context, null);
    }

    public ZhuTu2(Context context, AttributeSet attrs) {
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

        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeWidth(3);
        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);
        mPaint2.setStrokeJoin(Paint.Join.ROUND);
        mPaint2.setStyle(Paint.Style.FILL);// 实心
        mPaint2.setColor(Color.parseColor("#ffc683"));
        mPaint2.setAlpha(50);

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
        initDataSource();
    }

    /**
     * Changes only whether cells already built can be tapped, and fills already in fillMap remain.
     * Gap cells keep lineIndex 0, so both branches skip them.
     */
    public void changeIndex(int tag) {
        this.tag = tag;
        if (this.tag == 0) {
            for (int i = 0; i < dataSource.size(); i++) {
                zhuModel bean = dataSource.get(i);
                if (bean.lineIndex == 1) {
                    bean.canClick = true;
                } else if (bean.lineIndex == 2) {
                    bean.canClick = false;
                }
            }
        } else {
            for (int i = 0; i < dataSource.size(); i++) {
                zhuModel bean = dataSource.get(i);
                if (bean.lineIndex == 1) {
                    bean.canClick = false;
                } else if (bean.lineIndex == 2) {
                    bean.canClick = true;
                }
            }
        }
    }

    /**
     * Each group of three holds one gap and two bars, so verNum / 3 groups need verNum / 3 * 2 bar
     * widths, and a remainder reserves one more gap. verNum must be at least 3 and horNum
     * positive. Example: width 312, gap 24 and verNum 6 give (312 - 48) / 4 = 66, so the columns
     * span 0-24, 24-90, 90-156, 156-180, 180-246 and 246-312.
     */
    private void initDataSource() {
        int width, height;
        if (verNum % 3 == 0) {
            width = (getMeasuredWidth() - gap_Zhu * (verNum / 3)) / (verNum / 3 * 2);
        } else {
            width = (getMeasuredWidth() - gap_Zhu * (verNum / 3) - gap_Zhu) / (verNum / 3 * 2);
        }
        height = getMeasuredHeight() / horNum;

        int nc = gap_Zhu;
        // Clearing here means repeated layouts rebuild the list rather than append to it.
        dataSource.clear();

        for (int i = 0; i < verNum; i++) {
            for (int j = 0; j < horNum; j++) {
                zhuModel bean = new zhuModel();
                bean.paintColor = "#ffffff";
                bean.lieIndex = i;
                if (i % 3 == 0) {
                    bean.top_left_x = nc * (i / 3) + width * (i / 3 * 2);
                    bean.top_left_y = height * j;
                    bean.bottom_right_x = bean.top_left_x + nc;
                    bean.bottom_right_y = bean.top_left_y + height;
                    bean.canClick = false;
                } else if (i % 3 == 1) {
                    // A series 1 bar follows i / 3 earlier gaps, its own group's gap, and two bars
                    // per earlier group; for example, i = 4 starts at 24 + 24 + 66 * 2 = 180.
                    bean.top_left_x = nc * ((i) / 3) + gap_Zhu + width * (i / 3 * 2);
                    bean.top_left_y = height * j;
                    bean.bottom_right_x = bean.top_left_x + width;
                    bean.bottom_right_y = bean.top_left_y + height;
                    // Tappability follows the current tag, so a relayout keeps the series chosen
                    // by changeIndex.
                    bean.canClick = tag == 0;
                    bean.lineIndex = 1;
                } else if (i % 3 == 2) {
                    // A series 2 bar sits one bar width right of its group's series 1 bar; for
                    // example, i = 5 starts at 246.
                    bean.top_left_x = nc * ((i) / 3) + gap_Zhu + width * ((i / 3) * 2 + 1);
                    bean.top_left_y = height * j;
                    bean.bottom_right_x = bean.top_left_x + width;
                    bean.bottom_right_y = bean.top_left_y + height;
                    bean.canClick = tag != 0;
                    bean.lineIndex = 2;
                }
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
            // Fills are inset 1px on each side so the cell outline stays visible, and the fill
            // colour is chosen by series.
            if (bean.lineIndex == 1) {
                canvas.drawRect(new RectF(bean.top_left_x + 1, bean.top_left_y, bean.bottom_right_x - 1, bean.bottom_right_y), mPaint);
            } else if (bean.lineIndex == 2) {
                canvas.drawRect(new RectF(bean.top_left_x + 1, bean.top_left_y, bean.bottom_right_x - 1, bean.bottom_right_y), mPaint2);
            }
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
                        if (x >= bean.top_left_x && x <= bean.bottom_right_x - 0 && y >= bean.top_left_y && y <= bean.bottom_right_y - 0) {
                            if (bean.canClick) {
                                zhuModel bean1 = new zhuModel();
                                bean1.top_left_x = bean.top_left_x;
                                bean1.top_left_y = bean.top_left_y;
                                bean1.bottom_right_x = bean.bottom_right_x;
                                // The fill runs from the tapped row's top to the bottom of the
                                // view. lineIndex is copied so onDraw can pick the series colour.
                                bean1.bottom_right_y = getMeasuredHeight();
                                bean1.lineIndex = bean.lineIndex;
                                bean1.lieIndex = bean.lieIndex;
                                // Keyed by column, so the two bars in a group hold separate fills,
                                // and a new tap in a column replaces its old fill.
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
        int lineIndex = 0;
    }
}
