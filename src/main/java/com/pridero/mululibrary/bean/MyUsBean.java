package com.pridero.mululibrary.bean;

/**
 * One row of a course catalogue as MuluAdapter shows it: the unit id (u), its Chinese and English
 * titles (tch, ten), whether it is free to open, and the index of its pressed picture (imageP) and
 * of the picture shown while it is locked (imageV), -1 for none.
 */
public class MyUsBean {
    private String u;
    private String tch;
    private String ten;
    /**
     * Defaults to false, so a row stays locked unless it is set free.
     */
    private boolean free;
    /**
     * -1 means no picture, so an unset field is never taken for index 0.
     */
    private int imageP = -1;
    private int imageV = -1;

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }

    public String getTch() {
        return tch;
    }

    public void setTch(String tch) {
        this.tch = tch;
    }

    public String getTen() {
        return ten;
    }

    public void setTen(String ten) {
        this.ten = ten;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public int getImageP() {
        return imageP;
    }

    public void setImageP(int imageP) {
        this.imageP = imageP;
    }

    public int getImageV() {
        return imageV;
    }

    public void setImageV(int imageV) {
        this.imageV = imageV;
    }
}
