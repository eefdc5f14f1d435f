/*
 * Decodes images from streams or drawable resources, optionally downsampling them so that the
 * longer side fits a bound. Every downsampling method decodes twice: a bounds-only pass fills
 * outWidth and outHeight, an inSampleSize is derived from the longer side, and a second pass
 * decodes the pixels. Stream input is first copied into a byte array because a stream cannot be
 * read again for the second pass, while resource input is decoded or opened a second time.
 * Instances come from the lazily built shared instance returned by getInstance.
 */
package com.pridero.library2019.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapTools {

    private Bitmap mBitmap;

    private BitmapTools(){

    }
    private static BitmapTools bitmapTools;
    /**
     * Checks for null before and after taking the lock, so calls after creation skip locking and a
     * caller that waited on the lock does not build a second instance.
     */
    public static BitmapTools getInstance(){
        if(bitmapTools==null){
            synchronized (Object.class){
                if(bitmapTools==null){
                    bitmapTools=new BitmapTools();
                }
            }
        }
        return bitmapTools;
    }

    public Bitmap compressBitmap(InputStream inputStream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 只解析尺寸
        byte[] byteArray;
        try {
            // A read failure is logged and returns null before any decoding.
            byteArray = transferInputStreamToByteArray(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options); // 这里返回的bmp是null
        // Must be reset to false, otherwise the second decode would also return only bounds.
        options.inJustDecodeBounds = false;
        int w, h;
        w = options.outWidth;
        h = options.outHeight;
        int wSize = 1; // wSize=1表示不缩放
        // Only a strictly longer side is tested: for 2000x1000, 2000/480 gives 4; for 1000x2000,
        // 2000/800 gives 2; a square image matches neither branch and keeps 1.
        if (w > h && w > 480) { // 如果宽度大的话根据宽度固定大小缩放
            // The float quotient is truncated, so a 900-wide image gives 900/480 = 1.875, which
            // becomes 1 and means no downsampling.
            wSize = (int) ((float) w / 480);
        } else if (h > w && h > 800) { // 如果高度高的话根据高度固定大小缩放
            wSize = (int) ((float) h / 800);
        }
        if (wSize <= 0) { // 让其至少为1
            wSize = 1;
        }
        options.inSampleSize = wSize; // 设置缩放比例
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
    }

    /**
     * Uses the same two-pass scheme as compressBitmap but with caller-chosen bounds; a read
     * failure anywhere in the block returns null.
     */
    public Bitmap compressBitmapByByteArray(InputStream inputStream,float width,float height){
        try{
            byte[] byteArray=transferInputStreamToByteArray(inputStream);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // 只解析尺寸
            BitmapFactory.decodeByteArray(byteArray,0,byteArray.length, options); // 这里返回的bmp是null
            options.inJustDecodeBounds = false;
            int w, h;
            w = options.outWidth;
            h = options.outHeight;
            int wSize = 1; // wSize=1表示不缩放
            if (w > h && w > width) { // 如果宽度大的话根据宽度固定大小缩放
                wSize = (int) ((float) w / width);
            } else if (h > w && h > height) { // 如果高度高的话根据高度固定大小缩放
                wSize = (int) ((float) h / height);
            }
            if (wSize <= 0) { // 让其至少为1
                wSize = 1;
            }
            options.inSampleSize = wSize; // 设置缩放比例
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap bitmap=BitmapFactory.decodeByteArray(byteArray,0,byteArray.length, options);
            return bitmap;
        }catch (IOException e){
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Uses the same 480 by 800 bounds that compressBitmap has built in.
     */
    public Bitmap compressBitmapByByteArray(InputStream inputStream){
        return compressBitmapByByteArray(inputStream,480,800);
    }

    /**
     * Reads 1024 bytes at a time until read returns -1; the caller's stream is left open.
     */
    private byte[] transferInputStreamToByteArray(InputStream inputStream) throws IOException{
        ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
        byte[] buffer=new byte[1024];
        int len=-1;
        while ((len=inputStream.read(buffer))!=-1){
            byteArrayOutputStream.write(buffer,0,len);
            byteArrayOutputStream.flush();
        }
        return byteArrayOutputStream.toByteArray();
    }

    public Bitmap transferInputStreamToBitmap(InputStream inputStream){
        try {
            byte[] byteArray=transferInputStreamToByteArray(inputStream);
            // Decodes at full size with default options and no sampling.
            return BitmapFactory.decodeByteArray(byteArray,0,byteArray.length);
        }catch (IOException e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The bounds are ints here, so the ratio uses integer division: 1000 wide with width 300 gives
     * 3.
     */
    public Bitmap compressResImg(Context context, int resID, int width, int height){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 只解析尺寸
        // Bounds-only decode; the bitmap from this call is replaced by the full decode below.
        Bitmap bitmap=BitmapFactory.decodeResource(context.getResources(),resID,options);
        options.inJustDecodeBounds = false;
        int wSize=1;
        if(options.outWidth>options.outHeight&&options.outWidth>width){
            wSize=options.outWidth/width;
        }else if(options.outHeight>options.outWidth&&options.outHeight>height){
            wSize=options.outHeight/height;
        }
        if (wSize <= 0) { // 让其至少为1
            wSize = 1;
        }
        options.inSampleSize = wSize; // 设置缩放比例
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        bitmap=BitmapFactory.decodeResource(context.getResources(),resID,options);
        return bitmap;
    }

    /**
     * Does the same as compressResImg but reads the raw resource stream instead of decoding by id.
     */
    public Bitmap compressResImg2(Context context, int resID, int width, int height){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream inputStream=context.getResources().openRawResource(resID);
        BitmapFactory.decodeStream(inputStream,null,options);
        options.inJustDecodeBounds = false;
        // 获取图片的宽度和高度
        int bmpWidth = options.outWidth;
        int bmpHight = options.outHeight;
        int wSize=1;
        if(options.outWidth>options.outHeight&&options.outWidth>width){
            wSize=bmpWidth/width;
        }else if(options.outHeight>options.outWidth&&options.outHeight>height){
            wSize=bmpHight/height;
        }
        if (wSize <= 0) { // 让其至少为1
            wSize = 1;
        }
        options.inSampleSize = wSize; // 设置缩放比例
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // The raw resource is opened again because the bounds pass consumed the first stream.
        inputStream=context.getResources().openRawResource(resID);
        return BitmapFactory.decodeStream(inputStream,null,options);
    }
}
