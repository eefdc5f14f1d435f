/*
 * Builds form POST requests and runs them on one shared OkHttpClient, answering a StringCallback
 * on the main thread. A PostFormBuilder collects the url, form fields and signing headers; build
 * turns them into a RequestCall, and execute enqueues it. OkHttp's callback thread reads the body,
 * then hands success or failure to the main looper's handler.
 */
package svnt.com.commonexercise.utils.okhttputil;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pridero.library2019.utils.SharePreferenceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import svnt.com.commonexercise.utils.AppSigning;
import svnt.com.commonexercise.utils.okhttputil.callback.StringCallback;

/**
 * Form POSTs of the dictation module: post().url(..).cusParams(..).addPrideRoHeader(..).build()
 * .execute(callback); the callback is answered on the main thread.
 */
public class OkHttpUtils {
    private static OkHttpClient client;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * Created on first use; synchronized so two first calls from different threads still share one
     * client.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static class PostFormBuilder {
        private String url;
        private final Map<String, String> params = new HashMap<>();
        private final Map<String, String> headers = new HashMap<>();

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder cusParams(Map<String, String> params) {
            if (params != null) {
                // Later calls add to the fields and overwrite a repeated key; the HashMap keeps no
                // field order.
                this.params.putAll(params);
            }
            return this;
        }

        /**
         * The app's signing headers (channel, package, version, md5 over the saved timestamp).
         */
        public PostFormBuilder addPrideRoHeader(Activity activity) {
            // Uses the timestamp saved under "timestp", or "" when none was saved.
            AppSigning.addHeaderParams(headers, SharePreferenceUtils.getString(activity, "timestp", ""));
            return this;
        }

        public RequestCall build() {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value is sent as an empty field instead of being passed to FormBody.
                body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            // url must be set before build, since Request.Builder rejects a null url.
            return new RequestCall(new Request.Builder().url(url).headers(Headers.of(headers)).post(body.build()).build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // No response exists on a network failure, so onError gets null for it; the id
                    // is always 0.
                    MAIN.post(() -> callback.onError(call, null, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            // A non-2xx status goes to onError along with the response; a 404, for
                            // example, arrives as "HTTP 404".
                            throw new IOException("HTTP " + response.code());
                        }
                        // The body is read here, on OkHttp's thread, so only the finished string
                        // reaches the main thread.
                        String text = response.body().string();
                        MAIN.post(() -> callback.onResponse(text, 0));
                    } catch (IOException e) {
                        MAIN.post(() -> callback.onError(call, response, e, 0));
                    }
                }
            });
        }
    }
}
