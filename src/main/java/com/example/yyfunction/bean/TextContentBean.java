package com.example.yyfunction.bean;

import java.io.Serializable;

/**
 * One sentence of a lesson text (or a title row put before a group): English, Chinese, start time
 * in the lesson audio (s), the group's start time (pTime), the end time a retry of hard sentences
 * stops at, its offsets in the English-only text and in the joined text, its number and, for a
 * word, the id of its audio file (fid).
 */
public class TextContentBean implements Serializable {
    private String en;
    private String ch;
    private String title;
    private float time;
    private float pTime;
    /**
     * Seconds, like time. It is 0 until set.
     */
    private float endTime;
    /**
     * startIndex and endIndex are char offsets into the English-only text; allIndex is the offset
     * into the joined text.
     */
    private int startIndex;
    private int endIndex;
    private int allIndex;
    private int position;
    /**
     * Title rows share the list with sentences, so check this before reading en, ch or time.
     */
    private boolean ifIsTitle;
    private String fid;

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public float getpTime() {
        return pTime;
    }

    public void setpTime(float pTime) {
        this.pTime = pTime;
    }

    public float getEndTime() {
        return endTime;
    }

    public void setEndTime(float endTime) {
        this.endTime = endTime;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public int getAllIndex() {
        return allIndex;
    }

    public void setAllIndex(int allIndex) {
        this.allIndex = allIndex;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean getIfIsTitle() {
        return ifIsTitle;
    }

    public void setIfIsTitle(boolean ifIsTitle) {
        this.ifIsTitle = ifIsTitle;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
