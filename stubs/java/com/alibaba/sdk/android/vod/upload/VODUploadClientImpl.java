// Stand-in for the Aliyun VOD upload SDK's VODUploadClientImpl: each queued file is started (onUploadStarted, where the caller hands over its UploadAuth and UploadAddress), then put with the OSS client at the address (Base64 JSON: Endpoint, Bucket, FileName) with the STS key of the auth (Base64 JSON: AccessKeyId, AccessKeySecret, SecurityToken), and reported through onUploadSucceed, or onUploadFailed when the address or auth can't be read or the store refuses; one file at a time, the reports on the main thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VODUploadClientImpl {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private final Context context;
    private VODUploadCallback callback;
    private String region;
    private boolean recordProgress;
    private boolean transcode;
    private int partSize;
    private String uploadAuth;
    private String uploadAddress;

    public VODUploadClientImpl(Context context) {
        this.context = context;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRecordUploadProgressEnabled(boolean enabled) {
        this.recordProgress = enabled;
    }

    public void setTranscodeMode(boolean transcode) {
        this.transcode = transcode;
    }

    public void setPartSize(int partSize) {
        this.partSize = partSize;
    }

    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    /** The auth and address of the file being started, as the upload service handed them out. */
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    public void addFile(String filePath, VodInfo vodInfo) {
        queue.add(new UploadFileInfo(filePath, vodInfo));
    }

    public void start() {
        final List<UploadFileInfo> files = new ArrayList<>(queue);
        queue.clear();
        final VODUploadCallback cb = callback;
        if (cb == null) {
            return;
        }
        main.post(() -> next(files, cb));
    }

    private void next(List<UploadFileInfo> files, VODUploadCallback cb) {
        if (files.isEmpty()) {
            return;
        }
        UploadFileInfo info = files.remove(0);
        uploadAuth = null;
        uploadAddress = null;
        cb.onUploadStarted(info);
        final String auth = uploadAuth;
        final String address = uploadAddress;
        new Thread(() -> {
            String[] failure = put(info.getFilePath(), auth, address);
            main.post(() -> {
                if (failure == null) {
                    cb.onUploadSucceed(info);
                } else {
                    cb.onUploadFailed(info, failure[0], failure[1]);
                }
                next(files, cb);
            });
        }).start();
    }

    /** Puts the file at the address with the auth's key: null when stored, else {code, message}. */
    private String[] put(String path, String auth, String address) {
        try {
            JSONObject where = decode(address);
            JSONObject key = decode(auth);
            ClientConfiguration conf = new ClientConfiguration();
            String endpoint = where.getString("Endpoint");
            conf.setPathStyleAccessEnable(true);
            conf.setCustomCnameExcludeList(new ArrayList<>(Collections.singletonList(endpoint)));
            OSSClient oss = new OSSClient(context, endpoint, new OSSStsTokenCredentialProvider(
                    key.getString("AccessKeyId"), key.getString("AccessKeySecret"), key.getString("SecurityToken")), conf);
            oss.putObject(new PutObjectRequest(where.getString("Bucket"), where.getString("FileName"), path));
            return null;
        } catch (JSONException | IllegalArgumentException e) {
            return new String[]{"InvalidParameter", "the upload address or auth can't be read"};
        } catch (ServiceException e) {
            return new String[]{e.getErrorCode(), e.getRawMessage()};
        } catch (ClientException e) {
            return new String[]{"ClientError", e.getMessage()};
        }
    }

    private static JSONObject decode(String base64) throws JSONException {
        return new JSONObject(new String(Base64.decode(String.valueOf(base64), Base64.DEFAULT), StandardCharsets.UTF_8));
    }
}
