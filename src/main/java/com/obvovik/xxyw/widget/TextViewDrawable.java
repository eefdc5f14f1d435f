package com.obvovik.xxyw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose left drawable (a bullet) is drawn at a set size, either centred on the whole
 * text (aliganCenter, the default) or beside the first line.
 */
public class TextViewDrawable extends AppCompatTextView {
    private int drawableLeftWidth;
    private int drawableLeftHeight;
    private boolean aliganCenter = true;

    public TextViewDrawable(Context context) {
        super(context);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableLeftWidth(int drawableLeftWidth) {
        this.drawableLeftWidth = drawableLeftWidth;
        resize();
    }

    public void setDrawableLeftHeight(int drawableLeftHeight) {
        this.drawableLeftHeight = drawableLeftHeight;
        resize();
    }

    public void setAliganCenter(boolean aliganCenter) {
        this.aliganCenter = aliganCenter;
        invalidate();
    }

    /**
     * Sizes the left drawable (its own size until a size is set); drawables without bounds would
     * not be drawn at all.
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (left != null) {
            // A size of 0 or less means not set. The drawable's intrinsic size is used instead,
            // and -1 (no intrinsic size) becomes 0.
            int w = drawableLeftWidth > 0 ? drawableLeftWidth : left.getIntrinsicWidth();
            int h = drawableLeftHeight > 0 ? drawableLeftHeight : left.getIntrinsicHeight();
            left.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    private void resize() {
        Drawable[] d = getCompoundDrawables();
        // The drawables in the order left, top, right, bottom. They are passed back through the
        // override above so the new size applies.
        setCompoundDrawables(d[0], d[1], d[2], d[3]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        Layout layout = getLayout();
        if (left != null) {
            int h = left.getBounds().height();
            int w = left.getBounds().width();
            int offset = 0;
            if (!aliganCenter && layout != null && layout.getLineCount() > 0) {
                // TextView centres the drawable in the text area; move it to the middle of line 1.
                int vspace = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
                Paint.FontMetricsInt fm = getPaint().getFontMetricsInt();
                int lineCenter = layout.getLineBaseline(0) + (fm.ascent + fm.descent) / 2;
                // For example, vspace 100, h 20 and lineCenter 14 give 14 - 10 - 40 = -36. The
                // drawable's top moves from 40 to 4, and its centre lands on 14.
                offset = lineCenter - h / 2 - (vspace - h) / 2;
            }
            // Bounds are set on every draw, so switching back to centred resets the offset to 0.
            left.setBounds(0, offset, w, offset + h);
        }
        super.onDraw(canvas);
    }
}
