/*
 * Sends form POSTs on AsyncTask's shared thread pool and reports the outcome to an httpCallBack on
 * the main thread through onPostExecute. GetTime is built on GetData: it sends an empty form and
 * reduces the reply to its "result" string, or to null. A reply counts as a success only when its
 * status is 200 and its body is not empty. A JSONException thrown from requestSuccess is turned
 * into requestFailure.
 */
package com.obvovik.zhongxue.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.obvovik.zhongxue.bean.Parameter;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Requests to the partner video API (Parameter's URLs): form POSTs run in the background and
 * answer on the main thread.
 */
public class NetWorkUtils {

    /** POSTs the form to url; requestSuccess gets the body of a 200 reply, else requestFailure. */
    public static void GetData(String url, List<NameValuePair> params, httpCallBack callBack) {
        // The params are copied into a new list. THREAD_POOL_EXECUTOR lets several requests run in
        // parallel rather than one after another on AsyncTask's default serial executor.
        new PostTask(url, new ArrayList<>(params), callBack).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** The partner's time (its reply's "result"), which request signatures include; null when it cannot be had. */
    public static void GetTime(final httpCallBack_time callBack) {
        GetData(Parameter.Url_time, new ArrayList<NameValuePair>(), new httpCallBack() {
            @Override
            public void requestSuccess(String result) throws JSONException {
                // A reply that is not JSON, or has no "result", throws here. PostTask then calls
                // requestFailure, so the caller gets null.
                callBack.getTime(new JSONObject(result).getString("result"));
            }

            @Override
            public void requestFailure() {
                callBack.getTime(null);
            }
        });
    }

    private static class PostTask extends AsyncTask<Void, Void, String> {
        private final String url;
        private final List<NameValuePair> params;
        private final httpCallBack callBack;

        PostTask(String url, List<NameValuePair> params, httpCallBack callBack) {
            this.url = url;
            this.params = params;
            this.callBack = callBack;
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                HttpPost post = new HttpPost(url);
                post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                HttpResponse response = new DefaultHttpClient().execute(post);
                // Any other status falls through to return null, the same as an I/O error.
                if (response.getStatusLine().getStatusCode() == 200) {
                    return EntityUtils.toString(response.getEntity(), "UTF-8");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Null and empty are treated alike, so a 200 reply with an empty body is still a
            // failure.
            if (TextUtils.isEmpty(result)) {
                callBack.requestFailure();
                return;
            }
            try {
                callBack.requestSuccess(result);
            } catch (JSONException e) {
                e.printStackTrace();
                callBack.requestFailure();
            }
        }
    }

    public interface httpCallBack {
        void requestSuccess(String result) throws JSONException;

        void requestFailure();
    }

    public interface httpCallBack_time {
        void getTime(String time);
    }
}
