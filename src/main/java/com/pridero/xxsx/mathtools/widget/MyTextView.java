/*
 * A TextView that, on every draw, shifts its canvas by the font's top minus ascent, moving the
 * text up by the gap between the two.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {
    private boolean adjustTopForAscent = true;
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Filled on the first draw and reused, so a text size or typeface set after that still uses
     * the old metrics.
     */
    Paint.FontMetricsInt fontMetricsInt;

    @Override
    protected void onDraw(Canvas canvas) {
        if (adjustTopForAscent) {
            if(fontMetricsInt==null){
                fontMetricsInt=new Paint.FontMetricsInt();
                getPaint().getFontMetricsInt(fontMetricsInt);
            }
            // With top -40 and ascent -37 the offset is -3, shifting the text 3 px up.
            canvas.translate(0, fontMetricsInt.top - fontMetricsInt.ascent);
        }
        super.onDraw(canvas);
    }
}
