/*
 * Holds one directory entry's data as read by MuluAdapter: a title, identifiers, the jindu
 * progress, a flag for free rows and a background resource id. The one-argument constructor is
 * meant for rows that need only a title; it leaves the numbers at 0, duibi false, and uid and f
 * null.
 */
package com.obvovik.videolearnmulu.bean;

public class BeanMulu {
    private String title;
    private String uid;
    private String f;
    /**
     * MuluAdapter hides the progress label at 0, shows 完成 at 100, and otherwise shows the value as
     * a percentage.
     */
    private int jindu = 0;
    private int schedule = 0;
    private boolean duibi = false;
    /**
     * Passed to BitMapUtils.readBitMap as a resource id when a content row is bound.
     */
    private int bg = 0;

    public BeanMulu(String title) {
        this.title = title;
    }

    public BeanMulu(String title, String uid, String freeFlag, int jindu,int schedule, boolean duibi, int bg) {
        this.title = title;
        this.uid = uid;
        this.f = freeFlag;
        this.jindu = jindu;
        this.schedule = schedule;
        this.duibi = duibi;
        this.bg = bg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public boolean isFree() {
        // The "1" literal is the receiver, so a null f returns false instead of throwing; "0" or
        // any other value also returns false.
        return "1".equals(f);
    }

    public int getJindu() {
        return jindu;
    }

    public void setJindu(int jindu) {
        this.jindu = jindu;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public boolean isDuibi() {
        return duibi;
    }

    public void setDuibi(boolean duibi) {
        this.duibi = duibi;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }
}
