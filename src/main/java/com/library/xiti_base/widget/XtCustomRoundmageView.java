/*
 * Clips an image view's drawing to a rectangle with 13 dp rounded corners. Each corner is a
 * quadratic curve whose control point is the rectangle's corner. onLayout caches width and height
 * for onDraw. onDraw skips clipping and draws plainly for views narrower than 20 px or no taller
 * than 20 px.
 */
package com.library.xiti_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.library.xiti_base.utils.UIUtils;

/**
 * 自定义圆角图片
 */

public class XtCustomRoundmageView extends AppCompatImageView {
    //圆角的半径
    float round = 22f;

    float width, height;

    public XtCustomRoundmageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public XtCustomRoundmageView(Context context) {
        this(context, null);
        init(context,null);
    }

    public XtCustomRoundmageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Replaces the 22 px field default with 13 dp converted to pixels.
        round = UIUtils.dip2px(context,13f);
        // Canvas.clipPath is not supported under hardware acceleration below API 18, so those
        // versions draw in software.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (width < 20 || height <= 20) {
            super.onDraw(canvas);
            return;
        }
        Path path = new Path();
        path.moveTo(round, 0);
        path.lineTo(width - round, 0);
        path.quadTo(width, 0, width, round);
        path.lineTo(width, height - round);
        path.quadTo(width, height, width - round, height);
        path.lineTo(round, height);
        path.quadTo(0f, height, 0f, height - round);
        path.lineTo(0, round);
        path.quadTo(0, 0f, round, 0);
        // Adds anti-aliasing and bitmap filtering to every paint used in this draw, smoothing the
        // scaled image.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The clip is set before super.onDraw so the image is drawn only inside the rounded path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
