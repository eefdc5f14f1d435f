/*
 * Serializable holder of two strings, nid and titleName, filled either through the two-argument
 * constructor or through the setters.
 */
package com.galnolia.zx_mulu.bean;

import java.io.Serializable;

public class MuluTopBean implements Serializable {

    private String nid;
    private String titleName;

    /**
     * Leaves both fields null until the setters run.
     */
    public MuluTopBean() {
    }

    public MuluTopBean(String nid, String titleName) {
        this.nid = nid;
        this.titleName = titleName;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
