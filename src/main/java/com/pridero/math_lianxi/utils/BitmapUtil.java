package com.pridero.math_lianxi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;

/**
 * Saves a laid-out page view as an image in the gallery (the print fallback of old systems).
 */
public class BitmapUtil {

    /**
     * Draws the view on a white bitmap of its size and adds it to the gallery under the title;
     * returns the new image's uri, or null when the view has no size or the gallery refuses it.
     */
    public static String saveImageToGallery(Context context, View view, String title) {
        // A view that has not been laid out has zero size, and createBitmap throws on a zero width
        // or height.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The new bitmap is transparent, so paint it white first to give the saved page a white
        // background.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title);
    }
}
