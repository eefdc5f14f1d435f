package com.pridero.videolearn.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The app's screen and size helpers, plus the blurred background behind the lesson's panels.
 */
public class UIUtils extends com.pridero.library2019.utils.UIUtils {

    /**
     * Shows src blurred in the view: the picture is shrunk to a twelfth with filtering and the
     * view stretches it back (center crop), which smooths it out. Nothing happens without a
     * picture (e.g. before the video's cover is loaded).
     */
    public static void setGaosiImageview(Bitmap src, ImageView imageView) {
        if (src == null || imageView == null || src.isRecycled()) {
            return;
        }
        int w = Math.max(1, src.getWidth() / 12);
        int h = Math.max(1, src.getHeight() / 12);
        Bitmap small = Bitmap.createScaledBitmap(src, w, h, true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(small);
    }
}
