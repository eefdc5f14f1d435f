/*
 * Adapts Glide to the qiyukf Unicorn image loader interface. loadImage decodes the uri into a
 * Bitmap asynchronously and hands it to the listener on success, while loadImageSync always
 * returns null, so synchronous requests get no image.
 */
package com.pridero.library2019.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 七鱼图片加载器
 */
public class GlideImageLoader implements UnicornImageLoader {

    private Context context;

    public GlideImageLoader(Context context) {
        // Holding the application context avoids keeping an activity passed in alive for the
        // loader's lifetime.
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadImage(String uri, int width, int height,final ImageLoaderListener listener) {
        // If either size is non-positive, both become SIZE_ORIGINAL; width 200 with height 0 loads
        // at the source's full size.
        if (width <= 0 || height <= 0) {
            width = Target.SIZE_ORIGINAL;
            height = Target.SIZE_ORIGINAL;
        }
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                Transition<? super Bitmap> transition) {
                        // Only success is reported; onLoadFailed is not overridden, so a failed
                        // load never calls the listener.
                        if (listener!=null) {
                            listener.onLoadComplete(resource);
                        }
                    }
                });
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
