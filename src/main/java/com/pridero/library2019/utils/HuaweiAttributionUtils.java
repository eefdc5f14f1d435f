/*
 * Reads an install-attribution record from an app-store content provider and posts it, with an
 * order number, to an attribution server. Both public methods return at once unless AppSigning's
 * channel equals the literal in isHuawei. getTrackId queries the provider with the package name,
 * takes column 4 as the track id, resets the shared count and calls uploadMark. uploadMark builds
 * a form from that track id, parsed as JSON, and sends an asynchronous OkHttp POST. Its callbacks
 * use count and the static Handler to schedule at most one repeat, five seconds later.
 */
package com.pridero.library2019.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;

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
 * 华为商店归因
 */
public class HuaweiAttributionUtils {

    private static final String TAG = "attribution";
    /**
     * Shared across every upload. getTrackId resets it to 0, and each callback increments it, so
     * only a first attempt that fails or is not confirmed schedules a retry. A direct uploadMark
     * call without that reset inherits the previous value.
     */
    private static int count;// 限制次数，否则循环上传
    /**
     * Handler() binds to the Looper of the thread that first initializes this class, and retries
     * run on that thread.
     */
    private static Handler handler = new Handler();
    private static final int INDEX_ENTER_AG_TIME = 1;
    private static final int INDEX_INSTALLED_FINISH_TIME = 2;
    private static final int INDEX_START_DOWNLOAD_TIME = 3;
    /**
     * The track id is column 4, which is why getTrackId requires more than 4 columns.
     */
    private static final int INDEX_TRACKID = 4;

    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";

    private static boolean isHuawei() {
        return TextUtils.equals("huawei", AppSigning.getChannel());
    }

    /**
     * Passes the package name as selectionArgs with no selection and reads the first row. Any
     * exception is logged and leaves trackid null, and a null or empty track id skips the upload.
     */
    public static void getTrackId(final String ordernum) {
        if (!isHuawei()) return;
        Cursor cursor = null;
        Uri uri = Uri.parse(PROVIDER_URI);
        String trackid = null;
        try {
            ContentResolver resolver = MyApplication.instance.getContentResolver();
            String[] selectionArgs = {AppSigning.getPackName()};
            cursor = resolver.query(uri, null, null, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                Log.d(TAG, "packageName=  " + (cursor.getColumnCount() > 4));
                if (cursor.getColumnCount() > 4) {
                    Log.v(TAG, "enter AppGallery time = "
                            + cursor.getString(INDEX_ENTER_AG_TIME));
                    Log.v(TAG, "installed time = "
                            + cursor.getString(INDEX_INSTALLED_FINISH_TIME));
                    Log.v(TAG, "download time = "
                            + cursor.getString(INDEX_START_DOWNLOAD_TIME));
                    Log.v(TAG, "track id = "
                            + cursor.getString(INDEX_TRACKID));
                    trackid = cursor.getString(INDEX_TRACKID);
                } else {
                    Log.e(TAG, "AppGallery not support");
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "错误:" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!TextUtils.isEmpty(trackid)) {
            // Resets the retry allowance so this order gets its own single retry.
            count = 0;
            uploadMark(trackid, ordernum);
        }
    }

    /**
     * trackid is expected to be a JSON object with channel, callback, taskid, subTaskId and RTAID.
     * A parse error or missing key is swallowed, and the fields added before it stay, so the form
     * may hold only ordernum and some fields.
     */
    public static void uploadMark(final String trackid, final String ordernum) {
        if (!isHuawei()) return;
        final String tm = String.valueOf(System.currentTimeMillis());
        final OkHttpClient client = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("ordernum", ordernum);
        try {
            JSONObject object = new JSONObject(trackid);
            formBuilder.add("channel", object.getString("channel"));
            formBuilder.add("callback", object.getString("callback"));
            formBuilder.add("taskid", object.getString("taskid"));
            formBuilder.add("subTaskId", object.getString("subTaskId"));
            formBuilder.add("RTAID", object.getString("RTAID"));
        } catch (JSONException e) {
        }
        FormBody formBody = formBuilder.build();
        Request.Builder builder = new Request.Builder();
        builder.addHeader("tm", tm);
        // The same timestamp goes into the "tm" header and to AppSigning.okHttpAddHeader.
        AppSigning.okHttpAddHeader(builder, tm);
        final Request request = builder
                .url("http://attribution-server.example/api/huawei/pkg-ord")
                .post(formBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // With count 0 after getTrackId, a failure schedules one retry and raises count to
                // 1, so a second failure schedules nothing.
                if (count < 1) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadMark(trackid, ordernum);
                        }
                    }, 5000);
                }
                count++;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body().string();
                    Log.d(TAG, "归因上传结果:" + body);
                    JSONObject jsonObject = new JSONObject(body);
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    // A confirmed save raises count before the check below, so no retry is
                    // scheduled.
                    if (jsonObject1 != null && jsonObject1.optInt("saved") == 1) {// 表示上传成功
                        count++;
                    }
                } catch (Exception e) {
                    Log.d("test", "onResponse异常:" + e.getMessage());
                }
                // Example: count 0 and a body without saved == 1 schedules a retry and sets count
                // to 1. The retry then finds count at least 1 whatever its outcome, and stops.
                if (count < 1) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadMark(trackid, ordernum);
                        }
                    }, 5000);
                }
                count++;
            }
        });
    }
}
