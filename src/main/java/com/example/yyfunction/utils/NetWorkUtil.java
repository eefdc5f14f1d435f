/*
 * Offers two POST paths. getNetWorkData sends signed form parameters through xUtils while a shared
 * loading dialog is shown, and it calls HttpDataCallBack only when a response string arrives.
 * GetDataNoSign runs a blocking Apache HttpClient post inside an AsyncTask and hands the bytes to
 * httpCallBack, treating an empty body as failure. saveVideo writes a byte array to a file under
 * the SD card path that FileUtils chooses. The static fields hold the latest GetDataNoSign
 * arguments, and only the no-argument getDataSync reads url and PostParams.
 */
package com.example.yyfunction.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.NetWorkUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.views.CustomDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @ class describe 网路请求
 */

public class NetWorkUtil extends NetWorkUtils {
    static String url = "";
    static List<NameValuePair> PostParams = new ArrayList<NameValuePair>();


    public interface HttpDataCallBack {
        public void requestSuccess(int type, String josnDatas, String other);
    }

    /**
     * 网络请求工具（带sgin）
     * other：其他附加参数
     */
    public static void getNetWorkData(final Context context, String url, final int type, final String other, HashMap<String, String> params, final HttpDataCallBack callBack) {
        // The dialog is shown only if none is open, so overlapping requests share one dialog and
        // whichever finishes first dismisses it.
        if (!CustomDialog.isDialogShowing()) {
            CustomDialog.show(context, "加载中", true, null);
        }
        RequestParams requestParams = new RequestParams(url);
        // Signing headers use the timestamp stored under "timestp", or an empty string if none has
        // been saved.
        String time = SharePreferenceUtils.getString(MyApplication.mContext, "timestp", "");
        AppSigning.addHeaderParams(requestParams, time);
        Set set = params.entrySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Map.Entry mapentry = (Map.Entry) it.next();
            requestParams.addBodyParameter((String) mapentry.getKey(), (String) mapentry.getValue());
            // This check sits inside the loop, so bookver=2 is added once per entry whenever XX_ZX
            // isn't "1": three params add it three times, and an empty map adds none.
            if (!TextUtils.equals("1",Constant.XX_ZX)){
                requestParams.addBodyParameter("bookver","2");
            }
        }
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (CustomDialog.isDialogShowing()) {
                    CustomDialog.dismissDialog();
                }
                // Only success reaches the callback; onError and onCancelled just close the
                // dialog, so a caller hears nothing on failure.
                callBack.requestSuccess(type, result, other);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (CustomDialog.isDialogShowing()) {
                    CustomDialog.dismissDialog();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if (CustomDialog.isDialogShowing()) {
                    CustomDialog.dismissDialog();
                }
            }

            @Override
            public void onFinished() {
                // onFinished follows success, error or cancellation, so the dialog is closed here
                // even if an earlier handler did not close it.
                if (CustomDialog.isDialogShowing()) {
                    CustomDialog.dismissDialog();
                }
            }
        });
    }

    /**
     * 保存文件
     *
     * @param fileName
     * @param bytes
     * @return 文件路径，失败时为null
     */
    public static String saveVideo(String fileName, byte[] bytes) {
        // Parent folders are created when the file is absent, and an existing file is truncated
        // and rewritten from the start. Any IOException returns null instead of a path.
        String path = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/" + fileName);
        File file = null;
        try {
            file = new File(path);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = bais.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            bais.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 通过post发送请求
     *
     * @param url
     * @param PostParams
     * @param listers
     */
    public static void GetDataNoSign(String url, List<NameValuePair> PostParams, httpCallBack listers) {
        // Request data is also kept in static fields; the background task keeps its own copy of
        // the url, parameters and callback, so overlapping calls do not interfere.
        NetWorkUtil.url = url;
        NetWorkUtil.PostParams = PostParams;
        NetWorkUtil.listers = listers;
        final GetUrlPostTask task = new GetUrlPostTask(url, PostParams, listers);
        // THREAD_POOL_EXECUTOR lets several of these tasks run at once instead of queueing on
        // AsyncTask's serial default executor.
        new Thread(new Runnable() {
            public void run() {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }).start();
    }

    static httpCallBack listers;

    public interface httpCallBack {
        /**
         * requestSuccess may throw JSONException; the task logs it and does not then call
         * requestFailure.
         */
        void requestSuccess(byte[] result) throws JSONException;

        void requestFailure();

    }

    /**
     * 同步请求数据（post）
     *
     * @return 响应内容，失败时为空数组
     */
    private static byte[] getDataSync() {
        // Uses the static url and PostParams, so it sends whatever GetDataNoSign stored last.
        return getDataSync(url, PostParams);
    }

    private static byte[] getDataSync(String postUrl, List<NameValuePair> postParams) {
        // Starting from an empty array means a non-200 status, a protocol error or an I/O error
        // all return zero bytes, never null.
        byte[] bytes = new byte[0];
        HttpPost request = new HttpPost(postUrl);
        try {
            // Parameters go out as a UTF-8 application/x-www-form-urlencoded body, and a new
            // DefaultHttpClient is built for each request.
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(postParams, HTTP.UTF_8);
            request.setEntity(entity);
            DefaultHttpClient http = new DefaultHttpClient();
            HttpResponse response = http.execute(request);
            // Only status 200 keeps the body; any other code, including other 2xx codes, yields
            // the empty array.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                bytes = EntityUtils.toByteArray(response.getEntity());
            }
        } catch (ClientProtocolException e) {
            LogUtils.e("", e.toString());
        } catch (IOException e) {
            LogUtils.e("", e.toString());
        }
        return bytes;
    }

    /**
     * Runs the blocking post off the main thread in doInBackground, then hands the bytes to its
     * own callback in onPostExecute.
     */
    private static class GetUrlPostTask extends AsyncTask<Void, Void, byte[]> {
        private final String taskUrl;
        private final List<NameValuePair> taskParams;
        private final httpCallBack taskListers;

        GetUrlPostTask(String url, List<NameValuePair> params, httpCallBack listers) {
            this.taskUrl = url;
            this.taskParams = params;
            this.taskListers = listers;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected byte[] doInBackground(Void... params) {
            return getDataSync(taskUrl, taskParams);
        }

        @Override
        protected void onPostExecute(final byte[] result) {
            // getDataSync never returns null; an empty result means the request failed.
            if (result == null || result.length == 0) {
                taskListers.requestFailure();
            } else if (result.length > 0) {
                try {
                    taskListers.requestSuccess(result);
                } catch (JSONException e) {
                    LogUtils.e("", e.toString());
                }
            }
        }
    }
}
