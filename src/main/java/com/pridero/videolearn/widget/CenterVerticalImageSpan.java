/*
 * ImageSpan that centres its drawable on the middle of the text line instead of resting it on the
 * baseline. It adjusts both the line metrics it reports and the position where it draws.
 */
package com.pridero.videolearn.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterVerticalImageSpan extends ImageSpan {

    public CenterVerticalImageSpan(Drawable b) {
        super(b);
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            int fontHeight = paintFm.bottom - paintFm.top;
            int drHeight = rect.bottom - rect.top;
            // The line metrics reach half the drawable height above and below a centre set a
            // quarter of the font height above the baseline. A drawable of height 54 with a font
            // height of 40 gives ascent -37 and descent 17.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The width is the drawable's right bound, which equals its width when the bounds start at
        // 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
        // Takes the midpoint of the ascent and descent lines, minus half the drawable height. With
        // baseline 100, ascent -30 and descent 8, this gives 89 - 27 = 62.
        int transY = (paintFm.descent + y + y + paintFm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
