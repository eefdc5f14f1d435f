/*
 * A TextView that measures and draws its text to the tight glyph box from Paint.getTextBounds, not
 * to font metrics and padding. onMeasure and onDraw both call calculateTextParams, which refills
 * the shared mBounds from the current text and text size before either uses it.
 */
package com.obvovik.videolearnmulu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewWithoutPaddings extends TextView {
    private final Paint   mPaint  = new Paint();
    private final Rect  mBounds = new Rect();

    public TextViewWithoutPaddings(Context context) {
        super(context);
    }

    public TextViewWithoutPaddings(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithoutPaddings(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = calculateTextParams();
        int left = mBounds.left;
        int bottom = mBounds.bottom;
        // After the shift the box starts at 0,0. Drawing at x = -left puts the leftmost ink at 0,
        // and y = (bottom - top) - bottom = -top puts the baseline just below the tallest glyph.
        // For example, with left 2, top -20 and bottom 5, the text is drawn at x -2, y 20.
        mBounds.offset(-mBounds.left, -mBounds.top);
        mPaint.setAntiAlias(true); // setAntiAlias表示是否抗锯齿，如果要使用抗锯齿就设置为true；
        mPaint.setColor(getCurrentTextColor()); // 获取当前的文本颜色值
        canvas.drawText(text, -left, mBounds.bottom- bottom, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        calculateTextParams();

        // The specs passed to super are replaced. Width is the ink width plus 1, and height runs
        // from the top of the ink to the baseline plus 1, so a top of -20 gives a height of 21.
        setMeasuredDimension(mBounds.width() + 1, -mBounds.top + 1);
    }

    private String calculateTextParams() {
        final String text = getText().toString();
        final int textLength = text.length();
        mPaint.setTextSize(getTextSize()); // 设置字体的属性
        mPaint.getTextBounds(text, 0, textLength, mBounds);
        // Empty text gives a zero-width box, so the measured width becomes 1.
        if (textLength == 0) {
            mBounds.right = mBounds.left;
        }
        return text;
    }
}
