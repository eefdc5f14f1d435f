package com.jalbevo.xx_pr.bean;

import java.util.ArrayList;

/**
 * The sentences of one textbook page: key is the page's image name, imagePath the image file.
 */
public class BesePointBean {
    private String key;
    private String imagePath;
    /**
     * Starts empty, so a page without sentences needs no null check; setLists replaces it without
     * copying.
     */
    private ArrayList<PointReadBean> lists = new ArrayList<>();

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public ArrayList<PointReadBean> getLists() {
        return lists;
    }

    public void setLists(ArrayList<PointReadBean> lists) {
        this.lists = lists;
    }
}
