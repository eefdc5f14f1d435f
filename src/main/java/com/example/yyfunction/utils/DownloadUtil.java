/*
 * Downloads one URL to a named file in a directory through a single shared OkHttpClient, which
 * get() creates lazily. The call is asynchronous: OkHttp's callback creates the directory and
 * streams the body to the file in 2 KB chunks while reporting percent progress, then finishes with
 * either success or failure on the listener.
 */
package com.example.yyfunction.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @ class describe 下载工具类
 */


public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * 下载文件到指定目录，并回调下载进度
     */
    public void download(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // Everything below runs on an OkHttp worker thread, not the caller's, so listener methods
        // must not assume they are on the UI thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                File dir = new File(destFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, destFileName);
                try {
                    is = response.body().byteStream();
                    // A non-success status becomes an exception so that it follows the same path
                    // as I/O errors: the file is deleted and onDownloadFailed is called.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected HTTP status " + response.code());
                    }
                    final long total = response.body().contentLength();
                    long sum = 0;
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Reports the percent of contentLength received so far: after 512 of 2048
                        // bytes, this reports 25.
                        listener.onDownloading((int) (sum * 1.0f / total * 100));
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    file.delete();
                    listener.onDownloadFailed(e);
                } finally {
                    // Closing again covers the exception path; on success, both streams are
                    // already closed.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * A download reports any number of onDownloading calls, then onDownloadSuccess or
     * onDownloadFailed; a listener that throws during progress or success ends in
     * onDownloadFailed.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
