/*
 * Plain holder for one textbook choice: id, title, subject code, cover, English name, plus
 * positionb and mid. It has only getters and setters, and nothing checks the values.
 */
package com.example.xxviedo.bean;

//选择书籍实体
public class ChooseBookBean {

    /**
     * 选择书籍实体
     */
    //	{ bid:’1111’, bname:’新目标英语七年级上册’, xueke:1, cover:’coverp’, ename: “Go for it!”}
    private String bid;//教材id
    private String titleName;//教材名称
    /**
     * Subject as an int code that stays 0 until set; the sample above uses 1.
     */
    private int xueke;//学科
    private String cover;//封面
    /**
     * Its accessors are geteName and seteName, built from this mixed-case field name.
     */
    private String eName;//教材英文名
    /**
     * Defaults to 0 when never set.
     */
    private int positionb;
    private String mid;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getXueke() {
        return xueke;
    }

    public void setXueke(int xueke) {
        this.xueke = xueke;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public int getPositionb() {
        return positionb;
    }

    public void setPositionb(int positionb) {
        this.positionb = positionb;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

}
