package com.pridero.library2019;

import android.os.Handler;
import android.os.Looper;

import com.pridero.library2019.tools.ProjectInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app server's two checks. Both post the app's package, version, channel and user id as a
 * form and answer exactly once, on the main thread: success(reply) for a reply whose "status" is
 * 200, else error(message).
 * <ul>
 * <li>startupCheck: the session values, read by BaseHomeActivity and SplashActivity: "timestp"
 * (for the md5 request header), "pf" (Constants.SCORE), "aks_v1" (the OSS key pair, Base64 of
 * "id|@|secret" with one character put in at index 4), "supervise", "home", and the optional
 * coupon offers "ticket" / "ticket_mission".</li>
 * <li>contentCheck: for one course id, "u" = the comma-separated content endpoint names that the
 * callers store as url, ywfw_path, math_content and url_sx.</li>
 * </ul>
 */
public class SecurityCheck {
    private static final String STARTUP_URL = "http://cp.appserver.example/api/dohome";
    private static final String CONTENT_URL = "http://cp.appserver.example/api/content_check";

    /**
     * One shared client, so all checks reuse its connections and threads. It is built on first
     * use.
     */
    private static OkHttpClient client;

    public interface Security {
        void success(String object);

        void error(String object);
    }

    public static void startupCheck(Security security) {
        post(STARTUP_URL, appForm(), security);
    }

    public static void contentCheck(String cid, String type, Security security) {
        // cid and type are added to the four app fields.
        post(CONTENT_URL, appForm().add("cid", text(cid)).add("type", text(type)), security);
    }

    private static FormBody.Builder appForm() {
        return new FormBody.Builder()
                .add("baoid", text(AppSigning.getPackName()))
                .add("ver", text(AppSigning.getVersionName()))
                .add("qu", text(AppSigning.getChannel()))
                .add("uid", text(ProjectInfo.getUserId()));
    }

    private static void post(String url, FormBody.Builder form, final Security security) {
        // OkHttp calls back on its own threads; this handler moves every answer to the main
        // thread.
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).post(form.build()).build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // getMessage() may be null. valueOf then sends the text "null", never a
                        // null reference.
                        security.error(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, because it can be consumed only
                // once.
                final String body = response.body().string();
                boolean ok = false;
                // Success needs both an HTTP 2xx status and a JSON "status" of 200. A missing
                // "status" reads as 0.
                if (response.isSuccessful()) {
                    try {
                        ok = new JSONObject(body).optInt("status") == 200;
                    } catch (JSONException e) {
                        // A body that is not JSON is an error, and error() then gets the raw body
                        // instead of a message.
                        ok = false;
                    }
                }
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            security.success(body);
                        } else {
                            security.error(body);
                        }
                    }
                });
            }
        });
    }

    /**
     * The method is synchronized, so two first calls cannot create two clients.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static String text(String s) {
        // OkHttp's form builder takes no null values, so null is sent as empty text.
        return s == null ? "" : s;
    }
}
