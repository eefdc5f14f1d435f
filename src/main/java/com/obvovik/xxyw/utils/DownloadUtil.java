/*
 * Downloads a URL into a file through one shared OkHttp client and reports progress, success or
 * failure to a listener. A file already present at the destination is treated as a finished
 * download, both when the request fails and when it succeeds, so an existing file is reused rather
 * than fetched again. The listener is called from OkHttp's callback thread, not from the caller's
 * thread.
 */
package com.obvovik.xxyw.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Creates the instance on first use; later calls share it and its client.
     */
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
     * @param url
     * @param destFileDir 本地文件存储的文件夹
     * @param destFileName 本地文件存储的文件名
     * @param listener
     */
    public void download(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This path is built by plain concatenation, so destFileDir must end with a
                // separator to match the file that onResponse checks.
                File file = new File(destFileDir + destFileName);
                if (file.exists())
                    listener.onDownloadSuccess(file);
                else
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
                // The response body is not read in this case; the existing file is reported as it
                // is.
                if (file.exists()){
                    listener.onDownloadSuccess(file);
                }else {
                    try {
                        is = response.body().byteStream();
                        // A non-2xx status becomes an exception, so the catch reports a failure
                        // instead of saving the error body.
                        if (!response.isSuccessful())
                            throw new IOException("HTTP " + response.code());
                        long total = response.body().contentLength();
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Percent of bytes received so far: for example, 2048 of 10240 bytes
                            // gives 20.
                            int progress = (int) (sum * 1.0f / total * 100);
                            //下载中
                            listener.onDownloading(progress);
                        }
                        fos.flush();
                        fos.close();
                        // 下载完成
                        is.close();
                        listener.onDownloadSuccess(file);
                    } catch (Exception e) {
                        // A partial file is deleted because an existing file is taken as a
                        // completed download on the next call.
                        file.delete();
                        listener.onDownloadFailed(e);
                    } finally {
                        // Closes whatever the error path left open; on success the streams were
                        // already closed above.
                        try {
                            if (is != null)
                                is.close();
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);
        /**
         * @param progress
         * 下载进度
         */
        void onDownloading(int progress);
        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
