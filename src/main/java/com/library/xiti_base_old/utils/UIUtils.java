/*
 * Adds a helper that shows a downscaled, blurred copy of a bitmap in an ImageView, and does
 * nothing if either argument is null.
 */
package com.library.xiti_base_old.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.library.xiti_base.utils.FastBlur;

public class UIUtils extends com.pridero.library2019.utils.UIUtils {

    public static void setGaosiImageview(Bitmap src, ImageView mImageView) {
        if (src != null && mImageView != null) {
            // Shrinks to a third first, for example 300x150 to 100x50, so there are fewer pixels
            // to blur. A side under 3 pixels divides to zero, and createScaledBitmap then throws.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(src, src.getWidth() / 3, src.getHeight() / 3, false);
            int radius = 12;  // Set the radius value here
            Bitmap return_bitmap = FastBlur.doBlur(scaledBitmap, radius, true);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageView.setImageBitmap(return_bitmap);
        }
    }
}
