package com.obvovik.zhongxue.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a teacher's picture from the network (call it off the main thread).
 */
public class NetImageUtils {

    /**
     * Downloads the picture at url and sends it to the handler: what = the caller's number, obj =
     * the bitmap (null when it could not be loaded), data = "name" and "title".
     */
    public static void getURLimage(int what, String url, String name, String title, Handler handler) {
        // Left null on any failure. The handler still gets its message, so the caller always gets
        // an answer.
        Bitmap bitmap = null;
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            // 5 s to connect and 10 s for each read, so a dead host fails within seconds.
            con.setConnectTimeout(5 * 1000);
            con.setReadTimeout(10 * 1000);
            // The stream closes before the connection is disconnected in finally.
            try (InputStream in = con.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        // obj may be null, so receivers must check it before showing the picture.
        Message msg = handler.obtainMessage(what, bitmap);
        Bundle data = new Bundle();
        data.putString("name", name);
        data.putString("title", title);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
