/*
 * ImageView that clips its drawing to a rectangle with a separately sized curve at each corner.
 * The radii come from XML attributes or setRadius, and the size is cached in onLayout. onDraw
 * builds the clip path before the image is drawn, and radii of 0 leave square corners.
 */
package com.pridero.library2019.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.example.library2019.R;

public class RoundRectImageView extends ImageView {

    private float width, height;
    private int leftTopRadius = 0;
    private int rightTopRadius = 0;
    private int leftBottomRadius = 0;
    private int rightBottomRadius = 0;

    public RoundRectImageView(Context context) {
        this(context,null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        // Below API 18, clipPath is not supported with hardware acceleration, so the view uses a
        // software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImageView);
            // Read as pixel sizes, 0 when the attribute is absent.
            leftTopRadius = typedArray.getDimensionPixelSize(R.styleable.RoundRectImageView_leftTopRadius, 0);
            rightTopRadius = typedArray.getDimensionPixelSize(R.styleable.RoundRectImageView_rightTopRadius, 0);
            leftBottomRadius = typedArray.getDimensionPixelSize(R.styleable.RoundRectImageView_leftBottomRadius, 0);
            rightBottomRadius = typedArray.getDimensionPixelSize(R.styleable.RoundRectImageView_rightBottomRadius, 0);
        }
    }

    public void setRadius(int leftTopRadius , int rightTopRadius , int leftBottomRadius , int rightBottomRadius){
        this.leftTopRadius = leftTopRadius;
        this.rightTopRadius = rightTopRadius;
        this.leftBottomRadius = leftBottomRadius;
        this.rightBottomRadius = rightBottomRadius;
        // Redraws with the new radii; the path is rebuilt on every draw.
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached for the path coordinates used in onDraw.
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip is skipped, and the image drawn square, unless the width exceeds the two top
        // radii and the height exceeds the two bottom radii; e.g. width 100 with top radii 60 and
        // 50 draws square.
        if (width > leftTopRadius + rightTopRadius && height > leftBottomRadius + rightBottomRadius){
            Path path = new Path();
            // Traces clockwise from the end of the top-left curve; each quadTo uses the true
            // corner as its control point, rounding that corner by its radius.
            path.moveTo(leftTopRadius, 0);
            path.lineTo(width - rightTopRadius, 0);
            path.quadTo(width , 0 , width , rightTopRadius);
            path.lineTo(width, height - rightBottomRadius);
            path.quadTo(width , height , width - rightBottomRadius , height);
            path.lineTo(leftBottomRadius, height);
            path.quadTo(0 , height , 0 , height - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0 , 0 ,leftTopRadius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
