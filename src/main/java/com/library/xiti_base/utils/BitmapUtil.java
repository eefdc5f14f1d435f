/*
 * Renders views into bitmaps, and fetches, shows and caches question images. getRightBitmap lays a
 * view out at screen width, waits 500 ms, then snapshots it into Constant.RIGHT_BITMAP.
 * getImageUrl first tries a local PNG under pathImage, then loads an id containing "http"
 * directly, and otherwise asks a remote service for a URL, which Glide shows and downloadImage can
 * fetch. Downloaded bytes go through the static handler, which decodes them and stores them with
 * saveBitmapToSDCard. The static callback is shared by every call, so each getImageUrl call
 * replaces the listener that earlier downloads will notify.
 */
package com.library.xiti_base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.Base64Utils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.NetWorkApiAli;
import com.library.xiti_base.interfaces.ImageUrlCallback;

import org.xutils.common.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BitmapUtil {
    public static String pathImage = "/math/xiti_image";

    /**
     * The view is measured and laid out before drawing so it has a real size. The snapshot runs
     * 500 ms later on the calling thread's Looper, so Constant.RIGHT_BITMAP only holds the new
     * image once onBitmap is called.
     */
    public static void getRightBitmap(final View view, Activity activity, final BitmapFinish finish) {
        DisplayMetrics dm;
        dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutView(view, dm.widthPixels, dm.heightPixels);
        Runnable run = () -> {
            Constant.RIGHT_BITMAP = loadBitmapFromView(view);
            if (finish != null) {
                finish.onBitmap();
            }
        };
        new Handler().postDelayed(run, 500);
    }

    /**
     * Called once the snapshot has been stored in Constant.RIGHT_BITMAP.
     */
    public interface BitmapFinish {
        void onBitmap();
    }

    /**
     * 将View保存为Bitmap
     */
    public static Bitmap loadBitmapFromView(View v) {
        int w, h;
        Bitmap bmp;
        // Clearing focus and pressed state keeps those highlight states out of the captured image.
        v.clearFocus();
        v.setPressed(false);
        w = v.getWidth();
        h = v.getHeight();
        // A view that has not been laid out reports 0, and createBitmap rejects a zero size, so a
        // 30 dp square is used instead.
        if (w == 0) {
            w = com.pridero.library2019.utils.UIUtils.dp2px(30);
        }
        if (h == 0) {
            h = com.pridero.library2019.utils.UIUtils.dp2px(30);
        }
        bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (bmp != null) {
            Canvas c = new Canvas(bmp);
            // Transparent areas of the view come out white, because the canvas is filled before
            // the view draws over it.
            c.drawColor(Color.WHITE);
            v.draw(c);
            // Detaches the bitmap from the canvas, so later use of the canvas cannot draw into the
            // returned image.
            c.setBitmap(null);
        }
        return bmp;
    }


    private static void layoutView(View v, int width, int height) {
        // 指定整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);
        // The width is forced to the given value, while the height may grow with the content up to
        // 10000 px. This lets content taller than the screen be captured whole.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000,
                View.MeasureSpec.AT_MOST);
        /** 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。
         * 按示例调用layout函数后，View的大小将会变成你想要设置成的大小。*/
        v.measure(measuredWidth, measuredHeight);
        // A second layout with the measured size makes getWidth and getHeight match the content,
        // and loadBitmapFromView reads those values.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }


    public static Bitmap getBitmapByView(ScrollView scrollView) {
        // The height is the sum of the children's heights, so the whole scrolled content is
        // captured, not just the visible part. RGB_565 has no alpha. A ScrollView that has not
        // been laid out has width 0, and createBitmap then throws IllegalArgumentException.
        int h = 0;
        Bitmap bitmap;
        // 获取scrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * The folder is resolved from the storage list through FileUtils.getFilePath and created if it
     * is missing.
     */
    public static void saveBitmapToSDCard(Bitmap bitmap, String fileName) {
//获取外部存储的路径

        String is = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), pathImage);
        File folder = new File(is);

        if (!folder.exists()) {
            folder.mkdirs();
        }

//创建File对象，用于存储图片
        File imgFil = new File(is, fileName);
        // An existing file is never overwritten, so the first image saved under a name stays as
        // the cached copy.
        if (imgFil.exists()) {
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(imgFil);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            System.out.println("----------save success-------------------");
        } catch (Exception e) {
            // Write failures are only printed. The caller is not told.
            e.printStackTrace();
        }

    }

    /**
     * Overwritten by every getImageUrl call. The handler and downloadImage report to whichever
     * listener was set last.
     */
    private static ImageUrlCallback callback;

    /**
     * Receives the bytes that downloadImage reads on OkHttp's thread, so decoding and saving run
     * on this Handler's thread. Afterwards it reports an empty URL with position 0.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BitMapBena bitmapPicture = (BitMapBena) msg.obj;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapPicture.picture, 0, bitmapPicture.picture.length);
            saveBitmapToSDCard(bitmap, bitmapPicture.fileName);
            if (callback != null) {
                callback.imageurl("", 0);
            }
        }
    };

    /**
     * Shortcut that saves the download and uses no placeholder, since -1 fails both placeholder
     * checks.
     */
    public static void getImageUrl(String imageId, ImageView imageView, int position, ImageUrlCallback callback) {
        getImageUrl(imageId, imageView, true, -1, position, callback);
    }

    public static void getImageUrl(String imageId, ImageView imageView, boolean isSave, int placeholder, int position, ImageUrlCallback callback) {
        BitmapUtil.callback = callback;
        List<String> fileList = SdCardInfo.getInstance().getSdCardsList();
        FileUtils.createFile(pathImage);
        String fileName = imageId + ".png";
        // A non-empty path means the PNG is already cached on some storage card. In that case it
        // is shown from disk, and the callback is not called.
        String path = FileUtils.checkFilePath(pathImage + "/" + fileName, fileList);
        if (imageView != null && !TextUtils.isEmpty(path)) {
            // Here a placeholder is applied only when it is positive. The two branches below apply
            // it when it is greater than -1.
            if (placeholder > 0) {
                Glide.with(imageView.getContext()).load(path)
                        .placeholder(placeholder)
                        .dontAnimate()
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext()).load(path)

                        .dontAnimate()
                        .into(imageView);
            }
            return;
        }
        // An id containing "http" is treated as the image URL itself. It is loaded directly,
        // nothing is saved and the callback is not called.
        if (imageView != null && imageId.contains("http")) {
            if (placeholder > -1) {
                Glide.with(imageView.getContext()).load(imageId)
                        .placeholder(placeholder)
                        .dontAnimate()
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext()).load(imageId)

                        .dontAnimate()
                        .into(imageView);
            }
            return;
        }
        // Otherwise the id is sent as Base64 of the JSON {"imageId":"<id>"}, and the success
        // result is the image URL as a string.
        NetWorkApiAli.getUrl("http://images.example", "/math-getimg", Base64Utils.getBase64("{\"imageId\":\"" + imageId + "\"}"), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Below API 17 nothing is loaded into the view. The callback still receives the
                // URL.
                if (imageView != null) {
                    if (Build.VERSION.SDK_INT >= 17) {
                        // Skips loading into a finishing or destroyed Activity, where Glide would
                        // fail; the Activity is found by unwrapping the view's context, and a view
                        // with no Activity behind it loads as usual.
                        Activity activity = findActivity(imageView.getContext());
                        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {

                        } else {//is alive
                            if (placeholder > -1) {
                                Glide.with(imageView.getContext()).load(result)
                                        .placeholder(placeholder)
                                        .dontAnimate()
                                        .into(imageView);
                            } else {
                                Glide.with(imageView.getContext()).load(result)

                                        .dontAnimate()
                                        .into(imageView);
                            }
                        }
                    }
                    // The callback gets the URL only when a view was passed. Without a view, only
                    // the optional download runs.
                    if (callback != null) {
                        callback.imageurl(result, position);
                    }
                }
                // The download runs whether or not the view was loaded, and saves under
                // "<imageId>.png".
                if (isSave) {
                    downloadImage(fileName, result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("test", "错误:" + ex.toString());
                // A failure reports an empty URL with the caller's position.
                if (callback != null) {
                    callback.imageurl("", position);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Walks down the chain of base contexts and returns the first Activity found. It returns null
     * if the chain ends on a context that is not a ContextWrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A new client is built for each call, and the request runs asynchronously. A failure reports
     * an empty URL with position 0, using the shared callback.
     */
    private static void downloadImage(String fileName, String url) {
        OkHttpClient client = new OkHttpClient();
//1. 构造Request
        Request request = new Request.Builder().url(url).build();
//2. 得到Call对象
        Call call = client.newCall(request);
//3. 执行Call，得到response

        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("test", "图片下载失败:" + e.getMessage());
                if (callback != null) {
                    callback.imageurl("", 0);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully into memory on OkHttp's thread, then handed to the
                // handler for decoding and saving.
                byte[] picture = response.body().bytes();
                Message msg = handler.obtainMessage();
                msg.obj = new BitMapBena(fileName, picture);
                msg.what = 0;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Carries the target file name and the raw image bytes from the download to the handler.
     */
    static class BitMapBena {
        /**
         * 图片名字
         */
        String fileName;
        /**
         * 图片数据
         */
        byte[] picture;

        public BitMapBena(String fileName, byte[] picture) {
            this.fileName = fileName;
            this.picture = picture;
        }
    }
}
