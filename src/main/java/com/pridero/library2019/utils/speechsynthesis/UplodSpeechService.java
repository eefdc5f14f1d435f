/*
 * Uploads synthesized speech files from the "msc" directory one at a time as a foreground service.
 * onStartCommand stores the book and subject extras, then getFilePath picks the first file and
 * asks a server for an upload address and credential. The reply goes through the handler to
 * uploaderFile, and the VOD upload callback reports success to uploadDetails, which registers the
 * video id with a second server. Every branch, success or failure, ends in delLoactionFile, which
 * deletes the current file and restarts getFilePath for the next one. The service stops itself
 * once the directory is empty.
 */
package com.pridero.library2019.utils.speechsynthesis;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.Base64Utils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.NetWorkApiAli;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UplodSpeechService extends Service {

    /**
     * Subject code from the "xueke" extra; -1 means the extra was absent.
     */
    private int xueke = -1;//学科

    private String bid;
    private String nid;
    private String describe;
    private String unform;
    private String fileName;
    /**
     * The upload credential, address and VideoId are filled from the server reply in handler case
     * 1. The upload callback and uploadDetails read them later, so they always describe the file
     * being processed.
     */
    private String uploadAuth = "";
    private String uploadAddress = "";
    private String VideoId = "";
    /**
     * Absolute path of the file being uploaded; an empty value makes delLoactionFile clear the
     * whole directory and stop.
     */
    private String uploadPath = "";


    public static boolean VOD_RECORD_UPLOAD_PROGRESS_ENABLED = true;
    public static String VOD_REGION = "cn-shanghai";
    VODUploadClientImpl uploader;
    /**
     * True from the first onStartCommand until onDestroy, so other code can check whether an
     * upload run is active.
     */
    public static boolean isOpen = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("test", "进入了--onCreate-");
        OSSLog.enableLog();
        // The uploader must exist before any command arrives, because getFilePath may start the
        // network chain immediately.
        initUploader();
        NotificationCompat.Builder natiBuild = new NotificationCompat.Builder(this);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "notification_id3";
            String CHANNEL_ONE_NAME = "notification_name3";
            NotificationChannel notificationChannel = null;
            notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            //向系统注册通道，注册后除非卸载再安装否则不改变
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            natiBuild.setChannelId(CHANNEL_ONE_ID);
        }
        Notification notification = natiBuild.build();
        // The Android O branch registers a channel because a notification without one is not shown
        // there. startForeground keeps the process running while the upload chain works in the
        // background.
        startForeground(1, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isOpen = true;
        // A system restart can deliver a null intent. In that case the path is reset, and
        // delLoactionFile deletes everything left in the directory and stops the service instead
        // of uploading.
        if (intent != null) {
            xueke = intent.getIntExtra("xueke", -1);
            bid = intent.getStringExtra("bid");
            nid = intent.getStringExtra("nid");
            unform = intent.getStringExtra("canList");
            getFilePath();
        } else {
            uploadPath = "";
            delLoactionFile();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void getFilePath() {
        // Only the first entry returned by listFiles is processed per round. The next one is
        // reached after delLoactionFile removes this file and calls back here.
        String filePath = FileUtils.checkFilePath("msc", SdCardInfo.getInstance().sdCardsList);
        if (!TextUtils.isEmpty(filePath)) {
            File dir = new File(filePath);
            File[] filePaths = dir.listFiles();
            if (null != filePaths && filePaths.length > 0) {
                File file = filePaths[0];
                uploadPath = file.getAbsolutePath();
                fileName = file.getName();
                getUploadAuth();
            } else {
                // Stopping here is how the loop ends once every file has been uploaded and
                // deleted.
                stopSelf();
            }
        }
    }

    private void delLoactionFile() {
        // With a current file, delete it and move on to the next file. With none, the whole folder
        // is wiped and the service stops.
        if (!TextUtils.isEmpty(uploadPath)) {
            File file = new File(uploadPath);
            if (file.exists()) {
                file.delete();
            }
            getFilePath();
        } else {
            String filePath = FileUtils.checkFilePath("msc", SdCardInfo.getInstance().sdCardsList);
            if (!TextUtils.isEmpty(filePath)) {
                FileUtils.deleteFolderFile(filePath, true);
            }
            stopSelf();
        }
    }


    private void initUploader() {
        Log.d("test", "----------initUploader--------");
        uploader = new VODUploadClientImpl(this.getApplicationContext());
        uploader.setRegion(VOD_REGION);
        uploader.setRecordUploadProgressEnabled(VOD_RECORD_UPLOAD_PROGRESS_ENABLED);
        uploader.setTranscodeMode(false);
        // Files are sent in 1024 × 1024 = 1 MiB parts.
        uploader.setPartSize(1024 * 1024);
        uploader.init(callback);
    }


    private VODUploadCallback callback = new VODUploadCallback() {


        @Override
        public void onUploadStarted(UploadFileInfo info) {
            Log.v("test", "onUploadStarted ------------------" + info.getFilePath());
            // The credential and address from the server reply must be attached when each file
            // starts, or the SDK has nothing to authorize the upload.
            uploader.setUploadAuthAndAddress(info, uploadAuth, uploadAddress);
        }

        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            Log.v("test", "onsucceed ------------------" + info.getFilePath());
            uploadDetails();
        }


        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            super.onUploadFailed(info, code, message);
            Log.v("test", "onUploadFailed ------------------" + info.getFilePath());
            // A failed upload or an expired token drops the file instead of retrying, so one bad
            // file does not block the rest of the directory.
            delLoactionFile();
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            super.onUploadProgress(info, uploadedSize, totalSize);
        }

        @Override
        public void onUploadTokenExpired() {
            super.onUploadTokenExpired();
            Log.v("test", "onUploadTokenExpired ------------------");
            delLoactionFile();
        }

        @Override
        public void onUploadRetry(String code, String message) {
            super.onUploadRetry(code, message);
            Log.v("test", "onUploadRetry ------------------");
        }

        @Override
        public void onUploadRetryResume() {
            super.onUploadRetryResume();
            Log.v("test", "onUploadRetryResume ------------------");
        }
    };

    /**
     * Network callbacks run on worker threads. They post here so the parsing and the next step run
     * on the thread that created the service. what=0 means the auth request failed, 1 carries the
     * auth reply, and 2 carries the save-details reply.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    delLoactionFile();
                    break;

                case 1:
                    try {
                        String info = msg.obj.toString();
                        JSONObject json = new JSONObject(info);
                        // optString returns "" for a missing key, so an incomplete reply still
                        // reaches uploaderFile with empty credentials rather than throwing.
                        VideoId = json.optString("VideoId");
                        uploadAddress = json.optString("UploadAddress");
                        uploadAuth = json.optString("UploadAuth");

                        Log.v("test", "  uploadAuth received");
                        Log.v("test", "uploadAddress=" + uploadAddress);
                        uploaderFile();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("test", "解析错误:" + e.getMessage());
                        delLoactionFile();
                    }
                    break;
                case 2:
                    // A reply that is not JSON leaves status empty, so it is treated as not
                    // successful, but the file is still deleted.
                    String status = "";
                    try {
                        JSONObject json = new JSONObject(msg.obj.toString());
                        status = json.optString("status");
                    } catch (JSONException e) {
                    }

                    // Only a status of "200" marks the file as uploaded with the video id. Every
                    // outcome then removes the file and continues the loop.
                    if (TextUtils.equals(status, "200")) {
                        SpeechSynthesizerPlayerUtils.setUploadSuccess(VideoId, fileName);
                    }
                    delLoactionFile();
                    break;
            }
        }
    };

    //获取上传地址和凭证
    private void getUploadAuth() {
        // The form sends the file name as the title and the local absolute path as the name. The
        // reply is expected to be JSON with VideoId, UploadAddress and UploadAuth.
        FormBody body = new FormBody.Builder()
                .add("vtp", "400")
                .add("videoTitle", fileName)
                .add("videoName", uploadPath)
                .build();
        Request request = new Request.Builder()
                .url("http://cp.example/public/pubsdk/aliyun-php-sdk/videoupload.php")
                .post(body)
                .build();
        OkHttpClient client = new OkHttpClient.Builder().build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("test", "失败:" + e.getMessage());
                handler.obtainMessage(0).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (!response.isSuccessful()) {
                    // A non-2xx reply is handled like a failed request, so the file is deleted
                    // and the chain moves on.
                    Log.d("test", "Unexpected code " + response);
                    handler.obtainMessage(0).sendToTarget();
                    return;
                }
                // An empty body cannot supply credentials, so the file is dropped directly instead
                // of going through the handler.
                String result = body.string();
                if (!TextUtils.isEmpty(result)) {
                    handler.obtainMessage(1, result).sendToTarget();
                } else {
                    delLoactionFile();
                }
            }
        });
    }

    //将视频详情提交到服务器
    private void uploadDetails() {
        String title = fileName;
        // Built by string concatenation, with no escaping. For example, bid "7", nid "3", VideoId
        // "v1" and fileName "a.wav" produce
        // {"bid":"7","nid":"3","vid":"v1","vname":"a.wav","dbdotp":100}, which is then
        // Base64-encoded.
        String json = "{\"bid\":\"" + bid + "\",\"nid\":\"" + nid + "\",\"vid\":\"" + VideoId + "\",\"vname\":\"" + title + "\",\"dbdotp\":100}";
        json = Base64Utils.getBase64(json);
        NetWorkApiAli.getUrl("http://hs.example", "/app_savevideoid", json, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                handler.obtainMessage(2, s).sendToTarget();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d("test", "提交错误:" + throwable.getMessage());
                delLoactionFile();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void uploaderFile() {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("标题:语音合成-" + fileName);
        vodInfo.setDesc("描述:语音合成文件");
        vodInfo.setIsProcess(true);
        // Each round queues exactly one file before start, because the previous one was deleted
        // before getFilePath ran again.
        uploader.addFile(uploadPath, vodInfo);
        uploader.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isOpen = false;
        // Pending handler messages are dropped so that no queued step continues the chain after
        // the service is gone.
        handler.removeCallbacksAndMessages(null);
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
