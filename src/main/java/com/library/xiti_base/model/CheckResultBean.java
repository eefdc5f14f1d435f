/*
 * Result record built around a boolean result and a correctData string, with optional lxType,
 * retry flag, title, videoUrl, correcrAnswer and isImg flag. Each of the three constructors sets
 * result and correctData and adds at most one of lxType or retry. The other fields come only from
 * setters, and retry and isImg start false.
 */
package com.library.xiti_base.model;

public class CheckResultBean {
    private boolean result;
    private String correctData;//题目答案名称
    private String correcrAnswer;//回调答案
    private String title;//标题
    private boolean retry = false;
    private String videoUrl;
    private String lxType;
    private boolean isImg = false;

    /**
     * Leaves lxType, title, videoUrl and correcrAnswer null.
     */
    public CheckResultBean(boolean result, String correctData) {
        this.result = result;
        this.correctData = correctData;
    }

    /**
     * Same as the two-argument form but also sets lxType, while retry stays false.
     */
    public CheckResultBean(boolean result, String correctData, String lxType) {
        this.result = result;
        this.correctData = correctData;
        this.lxType = lxType;
    }

    /**
     * The only constructor that can set retry to true.
     */
    public CheckResultBean(boolean result, String correctData, boolean retry) {
        this.result = result;
        this.correctData = correctData;
        this.retry = retry;
    }


    public String getLxType() {
        return lxType;
    }

    public void setLxType(String lxType) {
        this.lxType = lxType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCorrectData() {
        return correctData;
    }

    public void setCorrectData(String correctData) {
        this.correctData = correctData;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public String getCorrecrAnswer() {
        return correcrAnswer;
    }

    public void setCorrecrAnswer(String correcrAnswer) {
        this.correcrAnswer = correcrAnswer;
    }

    public boolean isImg() {
        return isImg;
    }

    public void setImg(boolean img) {
        isImg = img;
    }
}
