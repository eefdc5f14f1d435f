package com.jalbevo.zxhome.bean;

import java.util.List;

/**
 * Reading courses of the review-mode home (asset "yyhome_read/yyhome_yd"): each item's icon under
 * yyhome_read/image/ and its course id.
 */
public class ReadMuluBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * courseIcon is a file name under yyhome_read/image/; courseID names the course to open.
     */
    public static class DataBean {
        private String courseIcon;
        private String courseID;

        public String getCourseIcon() {
            return courseIcon;
        }

        public String getCourseID() {
            return courseID;
        }
    }
}
