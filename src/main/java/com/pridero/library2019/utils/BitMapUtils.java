/*
 * Turns drawable resource ids, files and asset names into Bitmaps, wraps them as BitmapDrawables,
 * and pairs two resources into a StateListDrawable for a pressed or a selected look. Each
 * readBitMap overload opens a stream, pulls the whole content into memory through readStream and
 * decodes the bytes with the same options (ALPHA_8 config, purgeable, shareable input). The
 * makeStateList methods build on getDrawable(Context, int), so a zero id passes a null bitmap into
 * that state's BitmapDrawable.
 */
package com.pridero.library2019.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片处理辅助类
 */
public class BitMapUtils {

    public static Drawable getDrawable(Context context, int id) {
        BitmapDrawable bitmapDrawable = null;
        // The bitmap comes from readBitMap below and is null when resId is 0 or decoding fails.
        bitmapDrawable = new BitmapDrawable(context.getResources(), readBitMap(context, id));
        return bitmapDrawable;
    }

    public static Bitmap readBitMap(Context context, int resId) {

        // Id 0 is treated as no resource, so nothing is opened.
        if(resId ==0){
            return null;
        }

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ALPHA_8;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        Bitmap bitmap = null;
        byte[] data = null;
        try {
            // readStream closes is itself once it has read to the end.
            data = readStream(is);
            if (null != data) {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closed here as well, so the stream is also released when readStream throws before it
        // reaches its own close.
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 获取drawable
     */
    public static Drawable getDrawable(Context ctx, File file) {
        BitmapDrawable bitmapDrawable = null;
        bitmapDrawable = new BitmapDrawable(ctx.getResources(), readBitMap(file));
        return bitmapDrawable;
    }

    /**
     * Any failure to open, read or decode the file is logged and gives null.
     */
    private static Bitmap readBitMap(File file) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ALPHA_8;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        Bitmap bitmap = null;
        byte[] data = null;
        try {
            FileInputStream is = new FileInputStream(file);
            data = readStream(is);
            if (null != data) {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt);
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams; an
     * empty stream gives a zero-length array, never null.
     */
    private static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
    }

    /**
     * 创建点击状态drawable
     *
     * @param normalId   正常状态对应的资源id
     * @param pressedId  点击状态对应的资源id
     * @return 点击状态drawable
     */
    public static StateListDrawable makeStateListDrawable(Context context, int normalId, int pressedId) {
        StateListDrawable bg = new StateListDrawable();
        // 点击状态
        Drawable pressed = getDrawable(context, pressedId);
        // The pressed entry goes in before the empty state set because StateListDrawable uses the
        // first entry that matches, and an empty set matches every state.
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        // 正常状态
        Drawable normal = getDrawable(context, normalId);
        bg.addState(new int[]{}, normal);
        return bg;
    }

    /**
     * 创建选择状态的drawable
     *
     * @param normalId   正常状态对应的资源id
     * @param selectedId 选择状态对应的资源id
     * @return 选择状态drawable
     */
    public static StateListDrawable makeStateListSelectDrawable(Context context, int normalId, int selectedId) {
        StateListDrawable bg = new StateListDrawable();
        // 选择状态
        Drawable selected = getDrawable(context, selectedId);
        // As above, the selected entry must come before the catch-all empty state set, or it would
        // never be chosen.
        bg.addState(new int[]{android.R.attr.state_selected}, selected);
        // 正常状态
        Drawable normal = getDrawable(context, normalId);
        bg.addState(new int[]{}, normal);
        return bg;
    }

    public static Drawable getDrawable(Context context, String assetsFileName) {
        BitmapDrawable bitmapDrawable = null;
        bitmapDrawable = new BitmapDrawable(context.getResources(), readBitMap(context, assetsFileName));
        return bitmapDrawable;
    }

    /**
     * A null or empty name returns null before the assets are touched.
     */
    public static Bitmap readBitMap(Context context, String assetsFileName) {

        if (TextUtils.isEmpty(assetsFileName)) {
            return null;
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ALPHA_8;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取assets图片
        Bitmap bitmap = null;
        byte[] data = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(assetsFileName);
            data = readStream(is);
            if (null != data) {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }
}
