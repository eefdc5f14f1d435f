/*
 * Shrinks the TextView's font until its text fits the view's measured height and, optionally, its
 * first line fits the width. onDraw calls refitText with the current text and width. refitText
 * measures with a copy of the view's paint through getTextLength, estimates the line count from
 * the average character width, and repeatedly lowers the line spacing, then the font size. It
 * applies the final size in pixels, and each pass starts from the size the last one set.
 */
package com.pridero.readlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * describ: 可以自动缩放大小以满足宽度或者高度
 */

public class ZoomTextView extends TextView {

    /**
     * A separate paint, so trial sizes used for measuring are not drawn until setTextSize runs.
     */
    private Paint mPaint; // DrawText时的画笔
    private float mTextSize;// 原始的字号

    /**
     * When true, a text with a newline first shrinks until the part before the first newline fits
     * on one line.
     */
    private boolean isShowWidth = false;//是否满足宽度显示


    public ZoomTextView(Context context) {
        super(context);
    }

    public ZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 调自动缩适配
     */
    private void refitText(String text, int viewWidth) {
        // 字符串不为空
        if (viewWidth > 0 && text.length() > 0) {
            mTextSize = getTextSize();
            mPaint = new Paint();
            mPaint.set(this.getPaint());

            Drawable[] compoundDrawables = this.getCompoundDrawables();

            // drawableLeft，drawableRight ==> getCompoundDrawables()[0]，getCompoundDrawables()[2]
            int drawableWidth = 0;
            // Compound drawable widths come from their bounds, and all four slots are added. For
            // example, width 600, padding 20 per side, drawable padding 10 and a 40px drawable
            // leave 510.
            for (int i=0; i< compoundDrawables.length; i++) {
                if (compoundDrawables[i] != null) {
                    drawableWidth += compoundDrawables[i].getBounds().width();
                }
            }

            // 减掉两边填充的值
            int availableWidth = viewWidth - this.getPaddingLeft()
                    - this.getPaddingRight()-this.getCompoundDrawablePadding()-drawableWidth;

            // Each step lowers the size by 1px and measures again, so the main fit below starts
            // from the reduced size.
            if (isShowWidth){
                if (text.contains("\n")){
                    String sub = text.substring(0,text.indexOf("\n"));
                    float textLength = getTextLength(mTextSize, sub);
                    // 计算字号
                    while (textLength > availableWidth) {
                        mPaint.setTextSize(--mTextSize);
                        textLength = getTextLength(mTextSize, sub);
                    }
                }
            }

            // 计算字号
            float textLength = getTextLength(mTextSize, text);
            // 按平均字符宽度估算
            float singleWidth = textLength / text.length();
            // 每行显示的个数按宽度估算
            int numerPerlineByWidth = (int) (availableWidth / singleWidth);
            // 最后算出足够的行数可以显示所有字
            int maxLines = text.length() / Math.max(1, numerPerlineByWidth);

            float lineSpace = 8;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                lineSpace = getLineSpacingExtra();
            }
            // Needed height is (font spacing + lineSpace) × (maxLines + 1), checked against the
            // measured height. For example, 30 characters at 30px each in 510px give 17 per line
            // and maxLines 1, so two lines must fit.
            while ((mPaint.getFontSpacing() + lineSpace) * (maxLines +1) > getMeasuredHeight() && mTextSize > 1) {
                // Spacing is reduced first, and the font shrinks only once lineSpace is at 8.
                // Below Jelly Bean lineSpace stays 8, so every pass shrinks the font.
                if (lineSpace <= 8){
                    mPaint.setTextSize(--mTextSize);
                    float w = getTextLength(mTextSize, text) / text.length();
                    // 每行显示的个数可以按宽度
                    int n = (int) (availableWidth / w);
                    maxLines = text.length() / Math.max(1, n);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Drops by 2 per pass and is clamped back to 8 below.
                    lineSpace -= 2;
                }
                if (lineSpace < 8){
                    lineSpace = 8;
                }
                // 设置行间距
                setLineSpacing(lineSpace, 1);
            }

            // Applied in pixels, matching the unit getTextSize() returned.
            setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        }

    }

    /**
     * 利用传入的画笔大小测量生出长度
     *
     * @param mTextSize 字号
     * @param text      待渲染的字符串
     */
    private float getTextLength(float mTextSize, String text) {
        // Also leaves mPaint at this size, which the loop's getFontSpacing check then reads.
        mPaint.setTextSize(mTextSize);
        return mPaint.measureText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after the superclass has drawn. A zero width or empty text makes refitText do
        // nothing.
        refitText(getText().toString(),getWidth());
    }

    public void setShowWidth(boolean showWidth) {
        isShowWidth = showWidth;
    }
}
