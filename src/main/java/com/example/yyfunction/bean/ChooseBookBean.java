/*
 * Plain data holder for one textbook entry, filled through setters and read through getters with
 * no logic or validation between them. Most identifiers and status flags are kept as Strings, so
 * callers compare them as text, while xueke, bookPos and positionb are ints. Until a setter runs,
 * String fields are null and int fields are 0.
 */
package com.example.yyfunction.bean;

public class ChooseBookBean {
    /**
     * "eid": "3445",
     * "mid": "szy01",
     * "name": "小学语文",
     * "type": 0,
     * "xueke": 1
     */
    private String bid;//教材的id
    private String mid;//教材的名字id  语文为 szy01   英语为 yy
    private String eid;
    private String eName;//教材名字
    private String cover;//封面
    private String type;//0：小学，1：初中
    private String voice_statu;
    private int xueke;//1-语文、2-数学、3-英语
    private int bookPos;//点击相应书籍后的  位置信息（方便折叠和展开）

    /**
     * Title text with no effect on other fields; null until setTitleName is called.
     */
    private String titleName;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * Held separately from scstatu; setting one never changes the other.
     */
    private String scstatuv2;
    /**
     * Stored as a String, so a check for the collected state compares against "1" as text rather
     * than the int 1.
     */
    private String scstatu;//0默认未收藏、1为收藏

    public int getPositionb() {
        return positionb;
    }

    /**
     * Separate from bookPos; neither setter updates the other, and this field is 0 until
     * setPositionb runs.
     */
    private int positionb;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getScstatu() {
        return scstatu;
    }

    public void setScstatu(String scstatu) {
        this.scstatu = scstatu;
    }

    public String getScstatuv2() {
        return scstatuv2;
    }

    public void setScstatuv2(String scstatuv2) {
        this.scstatuv2 = scstatuv2;
    }

    public String getVoice_statu() {
        return voice_statu;
    }

    public void setVoice_statu(String voice_statu) {
        this.voice_statu = voice_statu;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setPositionb(int positionb) {
        this.positionb = positionb;
    }

    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getXueke() {
        return xueke;
    }

    public void setXueke(int xueke) {
        this.xueke = xueke;
    }

    public int getBookPos() {
        return bookPos;
    }

    public void setBookPos(int bookPos) {
        this.bookPos = bookPos;
    }
}
