package com.pridero.home.bean;

/**
 * What one row of the all-courses list shows: a category title, or a course with its id, column
 * layout, icon resource and background colour.
 */
public class QbkcRvBean {
    private String title;
    private String cid;
    private int column;
    private int imgRes;
    private int color;

    /**
     * A title row: cid stays null and column, imgRes and color stay 0.
     */
    public QbkcRvBean(String title) {
        this.title = title;
    }

    /**
     * A course row with no title, layout or colour: title is null and column and color are 0.
     */
    public QbkcRvBean(String cid, int imgRes) {
        this.cid = cid;
        this.imgRes = imgRes;
    }

    public QbkcRvBean(String title, String cid, int column, int imgRes, int color) {
        this.title = title;
        this.cid = cid;
        this.column = column;
        this.imgRes = imgRes;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public String getCid() {
        return cid;
    }

    public int getColumn() {
        return column;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getColor() {
        return color;
    }
}
