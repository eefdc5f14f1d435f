/*
 * Serializable tab model holding a title, an isdh string, and selected and finished flags. Both
 * flags start false, and isdh stays null unless setIsdh is called.
 */
package com.pridero.orallanguagelibrary.bean;

import java.io.Serializable;

public class CourseTabBean implements Serializable {
    private String title;
    private boolean isSel=false;
    private String isdh;
    private boolean isFinish=false;
    /**
     * Title only; the tab starts unselected and unfinished.
     */
    public CourseTabBean(String title) {
        this.title = title;
    }

    public CourseTabBean(String title, boolean isSel) {
        this.title = title;
        this.isSel = isSel;
    }

    /**
     * Leaves title null until setTitle is called.
     */
    public CourseTabBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getIsdh() {
        return isdh;
    }

    public void setIsdh(String isdh) {
        this.isdh = isdh;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
