/*
 * Clips the image to a rounded rectangle with 5dp corners before ImageView draws its content.
 */
package com.pridero.xxsx.course.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pridero.library2019.utils.UIUtils;

public class RoundedImageView extends ImageView {
    /**
     * Eight radii, an x and y pair for each corner, as Path.addRoundRect expects.
     */
    private float rids[];

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int rids= UIUtils.dip2px(context,5);
        // Parsing the int's string form yields the same float a cast would give.
        this.rids = new float[] {
        		Float.parseFloat(rids+""), Float.parseFloat(rids+""),
        		Float.parseFloat(rids+""), Float.parseFloat(rids+""),
        		Float.parseFloat(rids+""), Float.parseFloat(rids+""),
                Float.parseFloat(rids+""), Float.parseFloat(rids+"")
              };
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	Path path = new Path();
    	int width = this.getWidth();
    	int height = this.getHeight();
    	// The path is rebuilt from the current size on every draw, so the corners follow any
    	// resizing. The clip affects only the content drawn in onDraw, not the background drawn
    	// before it.
    	path.addRoundRect(new RectF(0, 0, width, height),rids, Path.Direction.CW);
    	canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
