/*
 * Adds a blurred-background helper on top of the shared UIUtils base class.
 */
package com.library.xiti_base.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class UIUtils extends com.pridero.library2019.utils.UIUtils {

    public static void setGaosiImageview(Bitmap bitmap, ImageView bgView){
        if (bitmap == null || bgView == null){
            return;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Working at a third of the size cuts the blur work: 300x600 becomes 100x200 before
        // FastBlur.
        Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, w / 3, h / 3, false);
        bgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap bitmap2 = FastBlur.doBlur(bitmap1,12,true);
        bgView.setImageBitmap(bitmap2);
    }
}
