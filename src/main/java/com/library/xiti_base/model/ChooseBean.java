/*
 * Holds three name strings and an int errorBookBid. The four-argument constructor sets all four
 * fields, while the empty one leaves the strings null and errorBookBid at 0. The accessors read
 * and write the fields directly, with no checks.
 */
package com.library.xiti_base.model;

public class ChooseBean {
    private String eidName;
    private String gradeName;
    private String volumeName;
    private int errorBookBid;

    public ChooseBean(String eidName, String gradeName, String volumeName, int errorBookBid) {
        this.eidName = eidName;
        this.gradeName = gradeName;
        this.volumeName = volumeName;
        this.errorBookBid = errorBookBid;
    }

    public ChooseBean() {
    }

    public String getEidName() {
        return eidName;
    }

    public void setEidName(String eidName) {
        this.eidName = eidName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getVolumeName() {
        return volumeName;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public int getErrorBookBid() {
        return errorBookBid;
    }

    public void setErrorBookBid(int errorBookBid) {
        this.errorBookBid = errorBookBid;
    }
}
