/*
 * Sends form-encoded HTTP POST requests away from the calling thread and hands the response body
 * back through an httpCallBack. GetDataNoSign stores the latest URL, parameters, timestamp and
 * callback in static fields, then starts a GetUrlPostTask that runs getDataSync in the background.
 * An empty result goes to requestFailure and any other to requestSuccess. The two-argument
 * getDataSync reads the static url, so it uses whatever URL the latest GetDataNoSign call stored.
 */
package com.obvovik.xxyw.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.pridero.library2019.AppSigning;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;
import org.json.JSONException;

/**
 * Each request task keeps its own URL, parameters, timestamp and callback, so calls started close
 * together do not affect one another.
 */
public class NetWorkUtils {
    static private Logger logger = Logger.getLogger(NetWorkUtils.class);
    static List<NameValuePair> PostParams = new ArrayList<>();
    static String url = "";
    static httpCallBack listers;
    private static String timeStp;

    public static void GetDataNoSign(String url1, List<NameValuePair> list,String timeStp, httpCallBack listers) {
        url = url1;
        PostParams = list;
        NetWorkUtils.listers = listers;
        NetWorkUtils.timeStp = timeStp;
        final GetUrlPostTask task = new GetUrlPostTask(url1, list, timeStp, listers);
        // The extra thread only calls executeOnExecutor; the request itself runs on a thread of
        // AsyncTask.THREAD_POOL_EXECUTOR, so concurrent calls can run in parallel.
        new Thread(new Runnable() {
            @Override
            public void run() {

                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        }).start();

    }

    private static class GetUrlPostTask extends AsyncTask<Void, Void, String> {
        private final String url;
        private final List<NameValuePair> PostParams;
        private final String timeStp;
        private final httpCallBack listers;

        GetUrlPostTask(String url, List<NameValuePair> PostParams, String timeStp, httpCallBack listers) {
            this.url = url;
            this.PostParams = PostParams;
            this.timeStp = timeStp;
            this.listers = listers;
        }

        /*
         * (non-Javadoc)
         *
         * @see android.os.AsyncTask#onPreExecute()
         */
        @Override
        protected void onPreExecute() {
        }

        /*
         * (non-Javadoc)
         *
         * @see android.os.AsyncTask#doInBackground(Params[])
         */
        @Override
        protected String doInBackground(Void... params) {
            return getDataSync(url, PostParams, timeStp);
        }

        /*
         * (non-Javadoc)
         *
         * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
         */
        @Override
        protected void onPostExecute(String result) {

            // getDataSync returns an empty string for a non-200 status or an I/O error, so both
            // reach requestFailure; a JSONException thrown by requestSuccess is logged and not
            // passed on.
            if (TextUtils.isEmpty(result)) {
                listers.requestFailure();
            } else if (result.length() > 0) {
                try {
                    listers.requestSuccess(result);
                } catch (JSONException e) {
                    logger.error("", e);
                }
            }
        }

        /*
         * (non-Javadoc)
         *
         * @see android.os.AsyncTask#onCancelled()
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

    }

    private static String getDataSync(List<NameValuePair> postParams, String times) {
        return getDataSync(url, postParams, times);
    }

    /**
     * The timestamp goes to AppSigning.addHeaderParams before the body is set, and a new
     * DefaultHttpClient is made for each call. Only a 200 response has its body read; any other
     * status returns the empty string, as do protocol and I/O errors, an unsupported encoding
     * included.
     */
    private static String getDataSync(String url, List<NameValuePair> postParams, String times) {
        String result = "";
        HttpPost httpPost = new HttpPost(url);
        AppSigning.addHeaderParams(httpPost,times);

        try {
            //UrlEncodedFormEntity 专门用于post请求，以表单方式发送（application/x-www-form-urlencoded），以流的方式发送
            UrlEncodedFormEntity urlEntity = new UrlEncodedFormEntity(postParams, "UTF-8");
            httpPost.setEntity(urlEntity);
            DefaultHttpClient httpclient = new DefaultHttpClient(); // 创建HttpClient实例
            HttpResponse httpResponse = httpclient.execute(httpPost);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                HttpEntity httpEntity = httpResponse.getEntity();
                result = EntityUtils.toString(httpEntity);
            }

        } catch (ClientProtocolException e) {
            logger.error("", e);
        } catch (IOException e) {
            logger.error("", e);
        }
        return result;
    }

    /**
     * 将字符串中的Unicode转义序列转换为对应字符
     */
    private static String unicodeToString(String str) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(str);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            String group = matcher.group(1);
            str = str.replace(group, ch + "");
        }
        return str;
    }

    /**
     * requestSuccess may throw JSONException; GetUrlPostTask catches it and logs it.
     */
    public interface httpCallBack {
        void requestSuccess(String result) throws JSONException;

        void requestFailure();
    }
}
