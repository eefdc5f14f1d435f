/*
 * Serializable list-item model for a course entry. It wraps a KyCourseDataBean.DataBean.NBean and
 * adds an address, a file name, an audio path prefix, UI flags for selection, animation, recording
 * and playback, and a float progress. The constructors each set a different subset of fields.
 * Anything not passed keeps its initializer: vPath is "stud_audio/", every flag is false unless
 * isSel is passed, progress is 0 and the other strings are null. Because dataBean is not
 * transient, serializing this object succeeds only if the held NBean, when not null, is itself
 * Serializable.
 */
package com.pridero.orallanguagelibrary.bean;

import java.io.Serializable;

public class CourseShowDataBean implements Serializable {
    private KyCourseDataBean.DataBean.NBean dataBean;
    private String address;
    private String headPath;
    private String isdh;
    private String fileName;
    private boolean isSel=false;
    private boolean isAnim=false;
    private boolean isPlayAnim=false;
    /**
     * Default prefix, replaced only by the constructors that take vPath or by setvPath; passing
     * null there leaves it null.
     */
    private String vPath="stud_audio/";
    private boolean isRecording=false;
    private boolean isPlay = false;
    private boolean isPlayRecord=false;
    /**
     * Stored exactly as given to setProgress, with no range check; it starts at 0.
     */
    private float progress;
    /**
     * vPath comes second, before address: new CourseShowDataBean(b, "p/", "a", "f") sets vPath
     * "p/", address "a" and fileName "f".
     */
    public CourseShowDataBean(KyCourseDataBean.DataBean.NBean dataBean, String vPath, String address, String fileName) {
        this.dataBean = dataBean;
        this.address = address;
        this.fileName = fileName;
        this.vPath = vPath;
    }

    public CourseShowDataBean(KyCourseDataBean.DataBean.NBean dataBean, String vPath, String address, String fileName, boolean isSel) {
        this.dataBean = dataBean;
        this.address = address;
        this.fileName = fileName;
        this.vPath = vPath;
        this.isSel = isSel;
    }

    /**
     * Same shape without vPath: (b, "a", "f") sets address "a" and fileName "f" and keeps the
     * default "stud_audio/" prefix.
     */
    public CourseShowDataBean(KyCourseDataBean.DataBean.NBean dataBean, String address, String fileName) {
        this.dataBean = dataBean;
        this.address = address;
        this.fileName = fileName;
    }

    /**
     * fileName stays null here, so code reading getFileName must handle null.
     */
    public CourseShowDataBean(KyCourseDataBean.DataBean.NBean dataBean, String address, boolean isSel) {
        this.dataBean = dataBean;
        this.address = address;
        this.isSel = isSel;
    }

    public CourseShowDataBean(KyCourseDataBean.DataBean.NBean dataBean, String address, String fileName, boolean isSel) {
        this.dataBean = dataBean;
        this.address = address;
        this.fileName = fileName;
        this.isSel = isSel;
    }

    public CourseShowDataBean(KyCourseDataBean.DataBean.NBean dataBean) {
        this.dataBean = dataBean;
    }

    public CourseShowDataBean(KyCourseDataBean.DataBean.NBean dataBean, String address) {
        this.dataBean = dataBean;
        this.address = address;
    }

    /**
     * Leaves dataBean null until setDataBean is called.
     */
    public CourseShowDataBean() {
    }

    public KyCourseDataBean.DataBean.NBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(KyCourseDataBean.DataBean.NBean dataBean) {
        this.dataBean = dataBean;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getIsdh() {
        return isdh;
    }

    public void setIsdh(String isdh) {
        this.isdh = isdh;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public boolean isAnim() {
        return isAnim;
    }

    public void setAnim(boolean anim) {
        isAnim = anim;
    }

    public boolean isPlayAnim() {
        return isPlayAnim;
    }

    public void setPlayAnim(boolean playAnim) {
        isPlayAnim = playAnim;
    }

    public String getvPath() {
        return vPath;
    }

    public void setvPath(String vPath) {
        this.vPath = vPath;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public boolean isPlayRecord() {
        return isPlayRecord;
    }

    public void setPlayRecord(boolean playRecord) {
        isPlayRecord = playRecord;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
