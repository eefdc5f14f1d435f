/*
 * Shows a ruler picture, loaded from a directory given at construction, as the view background and
 * paints a translucent blue band over it between two x positions. The band spans the full height
 * and moves whenever setMargin is called, which queues a redraw. The background is decoded once in
 * the constructor, so a later setPath changes the stored field but not the picture.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * @describe 尺子
 */
public class Ruler extends RelativeLayout {
    Paint mPaint = new Paint();
    private Context mContext;
    /**
     * Pixel x positions, in this view's own coordinates, of the band's left and right edges.
     */
    int leftMargin = 100, rightMargin = 200;// 填充区域的左右边界

    public Ruler(Context context, String filepath) {
        this(context, null, filepath);
    }

    public Ruler(Context context, AttributeSet attrs, String filepath) {
        super(context, attrs);
        this.mContext = context;
        this.path = filepath;

        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(8);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#1c9cf6"));
        // Alpha is set after setColor because setColor replaces the alpha as well; 90 out of 255
        // leaves the ruler marks visible through the band.
        mPaint.setAlpha(90);

        initBg();
    }


    public void setMargin(int left, int right) {
        this.leftMargin = left;
        this.rightMargin = right;
        postInvalidate();
    }

    String path;

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(leftMargin, 0, rightMargin, this.getMeasuredHeight(), mPaint);
    }

    public void initBg(){
        // Looks for the file "ruler_calculate.png" directly inside the directory held in path.
        Bitmap bitmap = BitmapFactory.decodeFile(path + "/ruler_calculate.png");
        BitmapDrawable bitmapDrawable = new  BitmapDrawable(bitmap);
        this.setBackground(bitmapDrawable);
    }

}
