/*
 * An ImageView that carries public center coordinates, which PaintBaseView.polygonArea reads as
 * polygon vertices, and an index field.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PaintImageView extends ImageView {

    public int centerX,centerY;
    int index;  //第n个图形
    public PaintImageView(Context context) {
        this(context, null);
    }

    public PaintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

}
