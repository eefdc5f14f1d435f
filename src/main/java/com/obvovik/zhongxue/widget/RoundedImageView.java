/*
 * Image view that clips its content to a rectangle with 5dp rounded corners and then lets
 * ImageView draw the image inside that clip. The radius is converted to pixels once in each
 * constructor, and the clip path is rebuilt from the current size on every draw.
 */
package com.obvovik.zhongxue.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.example.mylibrary.Tool.UIUtils;

@SuppressLint("AppCompatCustomView")
public class RoundedImageView extends ImageView {

    /**
     * Eight values in the x,y pairs that Path.addRoundRect expects, for the top-left, top-right,
     * bottom-right and bottom-left corners; every constructor fills all eight with the 5dp radius
     * in pixels.
     */
    private float[] rids;

    public RoundedImageView(Context context) {
        super(context);
        // Concatenating the dip2px result with an empty string and parsing it yields the same
        // float as the direct assignment used by the other constructors.
        rids = new float[]{Float.parseFloat("" + UIUtils.dip2px(context, 5)),
                Float.parseFloat("" + UIUtils.dip2px(context, 5)),
                Float.parseFloat("" + UIUtils.dip2px(context, 5)),
                Float.parseFloat("" + UIUtils.dip2px(context, 5)),
                Float.parseFloat("" + UIUtils.dip2px(context, 5)),
                Float.parseFloat("" + UIUtils.dip2px(context, 5)),
                Float.parseFloat("" + UIUtils.dip2px(context, 5)),
                Float.parseFloat("" + UIUtils.dip2px(context, 5))};
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radius = UIUtils.dip2px(context, 5);
        rids = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float radius = UIUtils.dip2px(context, 5);
        rids = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilding the path from getWidth and getHeight on each draw makes the rounding follow
        // any size change.
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        //前面是距离左上角x距离，前面是距离左上角y距离，向右的x距离，向下y距离，四个方向的圆角大小
        path.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        // The clip must be set before super.onDraw, so image pixels outside the rounded path are
        // never drawn.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
