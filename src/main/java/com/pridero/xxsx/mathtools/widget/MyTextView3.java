/*
 * A TextView that, on every draw, shifts its canvas by half of ascent minus top, using integer
 * division.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView3 extends TextView {

    private boolean adjustTopForAscent = true;

    public MyTextView3(Context context) {
        super(context);
    }

    public MyTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Filled on the first draw and reused, so later text size or typeface changes keep the old
     * metrics.
     */
    Paint.FontMetricsInt fontMetricsInt;

    @Override
    protected void onDraw(Canvas canvas) {
        if (adjustTopForAscent) {
            if(fontMetricsInt==null){
                fontMetricsInt=new Paint.FontMetricsInt();
                getPaint().getFontMetricsInt(fontMetricsInt);
            }
            // Integer division truncates: top -40 and ascent -37 give 3 / 2 = 1, so the text moves
            // 1 px down, and a 1 px gap gives no shift at all.
            canvas.translate(0, -(fontMetricsInt.top - fontMetricsInt.ascent)/2);
        }
        super.onDraw(canvas);
    }
}
