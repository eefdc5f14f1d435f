/*
 * Serializable list-item model for a word entry that wraps an EvaSenBean score record with an
 * address and UI flags for selection, animation, recording, playback and creation. Fields not
 * passed to a constructor keep their initializers: vPath is "word_audio/", and every flag is false
 * unless isSel or isCreat is passed. isPlayAnim is also false, since a boolean field defaults to
 * false. The held EvaSenBean is itself Serializable, so it is written out along with this object.
 */
package com.pridero.orallanguagelibrary.bean;

import java.io.Serializable;

public class WordSenBean implements Serializable {
    private String address;
    private EvaSenBean senBean;
    private boolean isSel=false;
    private boolean isAnim=false;
    private boolean isPlayAnim;
    private boolean isGook=false;
    /**
     * Default prefix; only setvPath replaces it, since no constructor takes a path.
     */
    private String vPath="word_audio/";
    private boolean isRecording=false;
    private boolean isCreat=false;
    private boolean isPlay = false;
    private boolean isPlayRecord=false;
    public WordSenBean(String address, EvaSenBean senBean) {
        this.address = address;
        this.senBean = senBean;

    }

    /**
     * isSel sits between address and senBean in the argument list.
     */
    public WordSenBean(String address, boolean isSel, EvaSenBean senBean) {
        this.address = address;
        this.isSel = isSel;
        this.senBean = senBean;
    }

    /**
     * Sets only isCreat, so address and senBean stay null; callers of getSenBean must handle null
     * for items built this way.
     */
    public WordSenBean(boolean isCreat){
        this.isCreat=isCreat;
    }

    /**
     * All references start null and all flags false.
     */
    public WordSenBean() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public boolean isGook() {
        return isGook;
    }

    public void setGook(boolean gook) {
        isGook = gook;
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

    public EvaSenBean getSenBean() {
        return senBean;
    }

    public void setSenBean(EvaSenBean senBean) {
        this.senBean = senBean;
    }

    public boolean isCreat() {
        return isCreat;
    }

    public void setCreat(boolean creat) {
        isCreat = creat;
    }
}
