/*
 * A TextView that, on every draw, shifts its canvas by ascent minus top, the opposite direction to
 * MyTextView's shift.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView2 extends TextView {

    private boolean adjustTopForAscent = true;

    public MyTextView2(Context context) {
        super(context);
    }

    public MyTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Filled on the first draw and reused, so a text size or typeface set later still uses the old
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
            // Negated offset: with top -40 and ascent -37 the offset is +3, moving the text 3 px
            // down.
            canvas.translate(0, -(fontMetricsInt.top - fontMetricsInt.ascent));
        }
        super.onDraw(canvas);
    }
}
