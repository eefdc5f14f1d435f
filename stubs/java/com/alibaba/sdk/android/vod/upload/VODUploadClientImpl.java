// Stand-in for the Aliyun VOD upload SDK's VODUploadClientImpl: there is no cloud upload service here, so each queued file is started and then reported through onUploadFailed.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private VODUploadCallback callback;
    private String region;
    private boolean recordProgress;
    private boolean transcode;
    private int partSize;

    public VODUploadClientImpl(Context context) {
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

    /** The auth and address would reach the upload service; there is none here. */
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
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
        main.post(() -> {
            for (UploadFileInfo info : files) {
                cb.onUploadStarted(info);
                cb.onUploadFailed(info, "ServiceUnavailable", "no VOD upload service here");
            }
        });
    }
}
