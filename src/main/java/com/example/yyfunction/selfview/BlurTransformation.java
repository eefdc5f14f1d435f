/*
 * Scales the picture down to a quarter in each direction, then runs three passes of a horizontal
 * and a vertical box blur on the pixel array. The result is written back into a mutable copy,
 * which is returned. The source bitmap and the scaled one are recycled once copied, so only the
 * returned bitmap is still live.
 */
package com.example.yyfunction.selfview;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that blurs the picture (the book cover behind the text screens): the
 * picture is scaled down, box-blurred a few times and handed back at the small size, which the
 * ImageView scales up.
 */
public class BlurTransformation implements Transformation {
    /**
     * A 400x300 source becomes 100x75, which leaves 16 times fewer pixels to blur.
     */
    private static final int SAMPLING = 4;
    /**
     * Each output pixel averages a window of up to 13 pixels (6 on each side).
     */
    private static final int RADIUS = 6;

    public BlurTransformation(Context context) {
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // Math.max keeps at least one pixel, so a 3-pixel-wide source gives width 1 rather than 0.
        int width = Math.max(1, source.getWidth() / SAMPLING);
        int height = Math.max(1, source.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        // setPixels needs a mutable bitmap, which is why the result is a copy.
        Bitmap blurred = small.copy(Bitmap.Config.ARGB_8888, true);
        // createScaledBitmap can return the source itself, so the scaled bitmap is only recycled
        // when it is a separate object.
        if (small != source && small != blurred) {
            small.recycle();
        }
        // Picasso requires a transformation that returns a new bitmap to recycle its input.
        source.recycle();
        int[] pixels = new int[width * height];
        blurred.getPixels(pixels, 0, width, 0, 0, width, height);
        // Repeated box blurs approach a Gaussian blur.
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, width, height, RADIUS, true);
            pixels = boxBlur(pixels, width, height, RADIUS, false);
        }
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * One pass of a box blur along the rows (horizontal) or the columns.
     */
    private static int[] boxBlur(int[] in, int width, int height, int radius, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            // The window starts as indices 0..radius, cut to the line's length, so at i=0 with
            // radius 6 it holds 7 pixels.
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -radius; i <= radius; i++) {
                if (i >= 0 && i < length) {
                    int p = in[index(line, i, width, horizontal)];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
            for (int i = 0; i < length; i++) {
                // Each channel is averaged on its own. count stays at 1 or more because the window
                // always holds pixel i.
                out[index(line, i, width, horizontal)] = (int) ((a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count));
                // The window slides one step: after writing i, the pixel at i-radius leaves and
                // the one at i+radius+1 enters, so the next output covers i+1-radius to
                // i+1+radius.
                int leave = i - radius;
                if (leave >= 0) {
                    int p = in[index(line, leave, width, horizontal)];
                    a -= p >>> 24; r -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    count--;
                }
                int enter = i + radius + 1;
                if (enter < length) {
                    int p = in[index(line, enter, width, horizontal)];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
        }
        return out;
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Pixels are row-major, so a vertical pass walks down a column in steps of width.
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public String key() {
        // The key includes both constants, so Picasso caches results separately if either one
        // changes.
        return "blur(" + SAMPLING + "," + RADIUS + ")";
    }
}
