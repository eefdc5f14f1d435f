/*
 * Opens the named file from the app's assets through the static context in MyApplication and
 * decodes it into a Drawable.
 */
package com.pridero.library2019.utils;

import android.graphics.drawable.Drawable;

import com.pridero.library2019.MyApplication;

import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {
    public Drawable getDrawable(String FileName){
        try {
            InputStream inputStream= MyApplication.mContext.getAssets().open(FileName);
            Drawable drawable=Drawable.createFromStream(inputStream,null);
            return drawable;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when opening the asset throws an IOException, which is logged first.
        return null;
    }
}
