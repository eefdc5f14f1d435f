/*
 * Performs form-encoded HTTP POSTs off the main thread and reports the outcome to an httpCallBack.
 * It also offers two helpers, one for reading a text file and one for checking connectivity.
 * postRequest checks isNetworkAvailable, then starts a GetUrlPostTask. The task's doInBackground
 * makes the request, and its onPostExecute sorts the reply into success, empty or failure.
 */
package com.example.mylibrary.Tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpRequestTool {
    /**
     * Without a connected network, httpFailure is called synchronously with a fixed message.
     * Otherwise every callback comes later on the main thread from the task.
     */
    public static void postRequest(String url, List<NameValuePair> params, httpCallBack lister) {
        if (isNetworkAvailable()) {
            new GetUrlPostTask( url, params, lister).execute();
        } else {
            lister.httpFailure("网络连接失败，请检查网络");
        }
    }

    /**
     * Protected, so only code in this package or subclasses can use it; HttpRequestCenter
     * implements it from the same package.
     */
    protected interface httpCallBack {
        void httpSuccess(String result);

        void httpEnpty(String result);

        void httpFailure(String result);
    }

    /**
     * One task per request: the fields carry the inputs to doInBackground and the listener to
     * onPostExecute.
     */
    private static class GetUrlPostTask extends AsyncTask<Void, Void, String> {
        private String url = "";
        private List<NameValuePair> PostParams;
        private httpCallBack lister;
        public GetUrlPostTask( String url, List<NameValuePair> PostParams, httpCallBack lister) {
            this.url =  url;
            this.PostParams = PostParams;
            this.lister = lister;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
            // null means the status was not 200 or an exception was thrown. A non-empty body means
            // success, and a 200 with an empty body goes to httpEnpty with "".
            if (result == null) {
                lister.httpFailure("请求失败");
            } else if (result.length() > 0) {
                lister.httpSuccess(result);
            } else {
                lister.httpEnpty("");
            }
        }

        /**
         * If the task is cancelled, onPostExecute does not run, so the listener receives no
         * callback at all.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected String doInBackground(Void... params) {
            Log.i("", "开始");
            HttpPost httpPost = new HttpPost(url);
            String result = null;
            try {
                // Parameters are sent as UTF-8 form fields; the empty list from getPayXml yields
                // an empty body.
                httpPost.setEntity(new UrlEncodedFormEntity(PostParams,
                        "UTF-8"));
                HttpClient httpClient = new DefaultHttpClient();
                HttpResponse response = httpClient.execute(httpPost);
                // Only status 200 reads the body; any other status leaves result null and ends in
                // httpFailure.
                if (response.getStatusLine().getStatusCode() == 200) {
                    Log.i("", "请求成功");
                    result = EntityUtils.toString(response.getEntity(), "UTF-8");
                    Log.i("", "结果" + result);
                }

            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }
    }
    /**
     * 读取文件中的数据
     */
    public static String readfromFile(String path) {
        // Lines are appended without separators, so "a\nb" comes back as "ab". If opening or
        // reading fails, whatever was read so far is returned, or "" when nothing was.
        StringBuilder sb = new StringBuilder();
        try {
            File dir = new File(path);
            BufferedReader br = new BufferedReader(new FileReader(dir));
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return sb.toString();
    }

    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) UIUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing ConnectivityManager counts as offline and falls through to false.
        if (cm == null) {

        } else {

            NetworkInfo[] info = cm.getAllNetworkInfo();

            if (info != null && info.length > 0) {
                // Returns true as soon as any network reports CONNECTED; an empty array or no
                // connected entry gives false.
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
