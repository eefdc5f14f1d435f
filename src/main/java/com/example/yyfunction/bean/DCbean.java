package com.example.yyfunction.bean;

import java.io.Serializable;

/**
 * One word of a unit's word list ("getscs" stpid 2): Chinese, English and the id of its recorded
 * audio (fid, empty when the word is spoken by speech synthesis).
 */
public class DCbean implements Serializable {
    private String ch;
    private String en;
    private String fid;
    /** Its place in the list being learnt. */
    private int index;
    /**
     * The dictation check's state: what the learner typed (encheck), where the word was written
     * ("纸上" or "手机", isAre), and the learner's own mark for it on paper (ok right, on wrong).
     */
    private String encheck;
    private String isAre;
    /**
     * ok and on are separate flags, so both false means the word is not marked yet.
     */
    private boolean ok;
    private boolean on;

    /**
     * index, encheck, isAre, ok and on start at 0, null and false until the check sets them.
     */
    public DCbean(String ch, String en, String fid) {
        this.ch = ch;
        this.en = en;
        this.fid = fid;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getEncheck() {
        return encheck;
    }

    public void setEncheck(String encheck) {
        this.encheck = encheck;
    }

    public String getIsAre() {
        return isAre;
    }

    public void setIsAre(String isAre) {
        this.isAre = isAre;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
