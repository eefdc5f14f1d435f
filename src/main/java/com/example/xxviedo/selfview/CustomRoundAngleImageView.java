/*
 * Image view that clips its drawing to a rectangle with 10-pixel rounded corners, and switches to
 * software rendering on old platforms. onLayout caches the view size, and onDraw builds the clip
 * path from it before the image is drawn.
 */
package com.example.xxviedo.selfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @Description: 自定义可实现圆角的Image
 */
public class CustomRoundAngleImageView extends androidx.appcompat.widget.AppCompatImageView {


    /**
     * 初始化
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        // Before API 18, Canvas.clipPath is not supported with hardware acceleration, so the view
        // is drawn in software there.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    /**
     * Both are zero until the first layout pass, so any draw before it skips the clip.
     */
    float width, height;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Corners are fixed at 10 px, so views too small for two corners per side are drawn
        // unclipped.
        if (width >= 20 && height > 20) {
            Path clipPath = new Path();
            //四个圆角
            clipPath.moveTo(10, 0);
            clipPath.lineTo(width - 10, 0);
            clipPath.quadTo(width, 0, width, 10);


            clipPath.lineTo(width, height - 10);
            clipPath.quadTo(width, height, width - 10, height);
            clipPath.lineTo(10, height);
            clipPath.quadTo(0, height, 0, height - 10);


            clipPath.lineTo(0, 10);
            clipPath.quadTo(0, 0, 10, 0);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            // The clip is set before super.onDraw so the image is drawn inside the rounded shape.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
