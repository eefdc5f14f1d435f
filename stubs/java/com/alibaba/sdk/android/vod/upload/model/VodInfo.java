// Stand-in for the Aliyun VOD upload SDK's VodInfo: title and description of an uploaded video.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
    private String title;
    private String desc;
    private boolean isProcess;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsProcess(boolean isProcess) {
        this.isProcess = isProcess;
    }
}
