/*
 * Shrinks a text view's font until its text fits on one line within the given width. onDraw
 * applies this automatically once the text wraps beyond two lines, and setText(String, int)
 * applies it before the text is set.
 */
package com.pridero.library2019.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自适应文字大小
 */
public class AdaptiveSizeTextView extends AppCompatTextView {


    public AdaptiveSizeTextView(Context context) {
        super(context);
    }

    public AdaptiveSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.e("-main-", getTextSize()+"==");
        // Changing the size inside onDraw triggers a new layout and draw. The next pass sees fewer
        // lines, so the adjustment stops once the text fits.
        if (getLineCount() > 2) {
            adjustTvTextSize(this, getWidth(), getText().toString());
        }

    }

    public void setText(String text, int textWidth) {
        adjustTvTextSize(this, textWidth, text);
        setText(text);
    }


    public static void adjustTvTextSize(TextView tv, int textWidth, String text) {
        //多减去10像素，防止文字紧贴边框被截断
        int availableWidth = textWidth - tv.getPaddingLeft() - tv.getPaddingRight() - 10;


        if (availableWidth <= 0) {
            return;
        }
        TextPaint textPaint = new TextPaint(tv.getPaint());
        float textSize = textPaint.getTextSize();
        // Measures the text as a single line on a copy of the paint, lowering the size 1 px per
        // step. The view's own paint is therefore untouched until the final size is applied in
        // pixels.
        while (textPaint.measureText(text) > availableWidth) {
            textSize--;
            textPaint.setTextSize(textSize);
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
