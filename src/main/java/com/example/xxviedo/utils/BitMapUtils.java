/*
 * Scales a bitmap to an exact width and height by building a scale matrix from the
 * target-to-source size ratios and drawing a filtered copy through it.
 */
package com.example.xxviedo.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitMapUtils extends com.pridero.library2019.utils.BitMapUtils {
    public static Bitmap changeBitmapSize(Bitmap pBitmap, int newWidth, int newHeight) {
        // 得到图片的宽，高
        int width = pBitmap.getWidth();
        int height = pBitmap.getHeight();
        // 设置想要的大小
        int newWidth_ = newWidth;
        int newHeight_ = newHeight;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth_) / width;
        float scaleHeight = ((float) newHeight_) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(pBitmap, 0, 0, width, height, matrix, true);

        int   screenWidth  = newBitmap.getWidth();
        int   screenHeight = newBitmap.getHeight();
        return newBitmap;

    }
}
