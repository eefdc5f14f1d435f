/*
 * Draws a two-segment chevron across the view's full size, pointing down when status equals
 * FormulaTreeView.plusSign and up otherwise; setStatus switches it and redraws.
 */
package com.library.xiti_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/*
  符号的绘制情况
 */
public class TreeArrowView extends View {
    //画笔宽度
    private int mPaintWidth = 5;
    //画笔颜色
    private int mPenColor = getResources().getColor(android.R.color.holo_blue_bright);
    private Paint mPaint;
    private String status="＋";

    public TreeArrowView(Context context) {
        super(context);
        init();
    }

    public TreeArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Stroke style draws the path as two lines instead of filling the triangle they would
        // enclose.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mPaintWidth);
        mPaint.setColor(mPenColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (TextUtils.equals(status, FormulaTreeView.plusSign)){
            // 向下的箭头
            Path path = new Path();//创建画路径
            // The width is split into quarters with integer division; for w 100 and h 40 the path
            // runs (25,0), (50,40), (75,0).
            path.moveTo(w/4, 0);
            path.lineTo(w/2,h);
            path.lineTo(w/4*3,0);
            canvas.drawPath(path, mPaint);
        }else{
            // 向上的箭头
            Path path = new Path();//创建画路径
            path.moveTo(w/4, h);
            path.lineTo(w/2,0);
            path.lineTo(w/4*3,h);
            canvas.drawPath(path, mPaint);
        }
    }

    /**
     * invalidate makes onDraw run again with the new status.
     */
    public void setStatus(String status){
        this.status = status;
        invalidate();
    }
}
