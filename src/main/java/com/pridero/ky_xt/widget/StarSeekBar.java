/*
 * Draws a row of star bitmaps for showing a score, with the first stars solid and the rest hollow.
 * initPaint decodes and scales both bitmaps at construction and records their size. onMeasure and
 * onDraw both lay the stars out from that size plus the gap, so the measured width matches the
 * drawn row. setData maps a score to a solid-star count and redraws, while the other setters only
 * store values; the size and hollow-image setters matter only if initPaint runs again afterwards.
 */
package com.pridero.ky_xt.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.pridero.ky_xt.R;

public class StarSeekBar extends View {
    private Paint bitmapPaint;
    //评价图片
    private Bitmap bitmapSolidStar;
    private Bitmap bitmapHollowStar;
    //bitmap的大小
    private int bitmapWidth, bitmapHeight;
    //画图的矩形选区
    private Rect rectSrc, rectDes;
    //展示图片的数量
    private int startCount = 7;
    //实星的数量
    private int showSolidStarNumber = 0;

    /**
     * Edge length in pixels that both bitmaps are scaled to in initPaint; onDraw also uses it to
     * centre the row vertically.
     */
    private int imgSize = 40;

    private int bitmapResourceHollowStart;

    private int gap = 40;

    public StarSeekBar(Context context) {
        super(context);
        initPaint();
    }

    public StarSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public StarSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void initPaint() {
        bitmapSolidStar = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_star);
        // Scaling fixes each bitmap to imgSize by imgSize, so bitmapWidth and bitmapHeight below
        // equal imgSize as it stood when initPaint ran.
        bitmapSolidStar = Bitmap.createScaledBitmap(bitmapSolidStar, imgSize, imgSize, true);
        if (bitmapResourceHollowStart != 0) {
            bitmapHollowStar = BitmapFactory.decodeResource(getResources(), bitmapResourceHollowStart);
        } else {
            bitmapHollowStar = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_star_hollow);
        }
        bitmapHollowStar = Bitmap.createScaledBitmap(bitmapHollowStar, imgSize, imgSize, true);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);

        rectSrc = new Rect();
        rectDes = new Rect();

        //获取评价图片的宽高
        bitmapWidth = bitmapSolidStar.getWidth();
        bitmapHeight = bitmapSolidStar.getHeight();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        //小星星距离顶部的距离
        int topDis = (getHeight() - imgSize) / 2;
        rectSrc.set(0, 0, bitmapWidth, bitmapHeight);

        // Horizontal step per star, so star i starts at paddingLeft + i * itemsum; with 40 px
        // stars and a 40 px gap, the third star (i = 2) starts 160 px after the padding.
        int itemsum = bitmapWidth + gap;

        for (int i = 0; i < startCount; i++) {
            //绘制实心按钮
            if (i < showSolidStarNumber) {
                rectDes.set(getPaddingLeft() + i * itemsum, topDis, bitmapWidth + i * itemsum + getPaddingLeft(), bitmapHeight + topDis);
                canvas.drawBitmap(bitmapSolidStar, rectSrc, rectDes, bitmapPaint);
            } else {
                //绘制空心按钮
                rectDes.set(getPaddingLeft() + i * itemsum, topDis, bitmapWidth + i * itemsum + getPaddingLeft(), bitmapHeight + topDis);
                canvas.drawBitmap(bitmapHollowStar, rectSrc, rectDes, bitmapPaint);
            }
        }

    }

    /**
     * 获取有几星
     */
    public int getShowSolidStarNumber() {
        return showSolidStarNumber;
    }

    /**
     * 设置展示图片的数量
     */
    public void setStartCount(int count) {
        this.startCount = count;
    }

    /**
     * 设置星级
     *
     * @param score
     * @param gap   间隔
     */
    public void setData(float score, int gap) {
        // Bands: 0 gives no solid stars, up to 40 gives one, up to 70 gives two and anything
        // higher gives three. For example 55 gives two, and a negative score falls into the first
        // band and gives one.
        if (score == 0f) {
            showSolidStarNumber = 0;
        } else {
            if (score <= 40f) {
                showSolidStarNumber = 1;
            } else if (score <= 70f) {
                showSolidStarNumber = 2;
            } else {
                showSolidStarNumber = 3;
            }
        }
        this.gap = gap;
        invalidate();
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setImgSize(int imgSize) {
        this.imgSize = imgSize;
    }

    public void setBitmapResourceHollowStart(int bitmapResourceHollowStart) {
        this.bitmapResourceHollowStart = bitmapResourceHollowStart;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fits exactly startCount stars, with gaps only between them, whatever width the
        // parent offers: 7 stars of 40 px with 40 px gaps give 7 * 80 - 40 = 520 px plus
        // horizontal padding. Height follows the parent's spec through getDefaultSize.
        int myWidth = startCount * (bitmapWidth + gap) - gap + getPaddingLeft() + getPaddingRight();
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(widthMeasureSpec);
        setMeasuredDimension(myWidth, getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec));
    }
}
