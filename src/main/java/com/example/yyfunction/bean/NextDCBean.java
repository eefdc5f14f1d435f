/*
 * Holds one entry for the next dictation group: a title, an nid string, a position marker and two
 * optional fields. Objects are built only through its two constructors, and any field may be
 * changed later through its setter.
 */
package com.example.yyfunction.bean;

/**
 * 单词听写中  主题式听写  下一组数据的实体类
 */
public class NextDCBean {
    /*
    "title": "单词听写（03）",
            "nid": 0,
            "pid": "LUL",
            "isCheckPosition": 0,
            "is_dc": "hd"
     */
    private String title; //单词听写标题
    /**
     * Kept as a String, so a numeric nid such as 0 is held as the text "0".
     */
    private String nid;   //"nid": 0
    private int isCheckPosition;//标记所在的位置
    private String pid;
    private String is_dc;

    /**
     * Short form that leaves pid and is_dc null, so readers of getPid or getIs_dc must handle
     * null.
     */
    public NextDCBean(String title, String nid, int isCheckPosition){
        this.title = title;
        this.nid = nid;
        this.isCheckPosition = isCheckPosition;
    }

    /**
     * Full form, setting all five fields at once.
     */
    public NextDCBean(String title, String nid, int isCheckPosition, String pid, String is_dc){
        this.title = title;
        this.nid = nid;
        this.isCheckPosition = isCheckPosition;
        this.pid = pid;
        this.is_dc = is_dc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public int getIsCheckPosition() {
        return isCheckPosition;
    }

    public void setIsCheckPosition(int isCheckPosition) {
        this.isCheckPosition = isCheckPosition;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIs_dc() {
        return is_dc;
    }

    public void setIs_dc(String is_dc) {
        this.is_dc = is_dc;
    }
}
