/*
 * Holds the server message list: an int status and a list of items whose fields are all text. The
 * items are set and read through plain accessors with no parsing.
 */
package com.pridero.library2019.bean;

import java.util.List;

/**
 * Reply of admin_appset_api/appmsg: the server messages. An item shows when is_show is "200";
 * files holds comma-separated OSS cover paths, h5file the OSS path of its page package.
 */
public class MessageBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String pid;
        private String title;
        private String ptime;
        /**
         * Splitting on "," gives one path per cover, so "a.jpg,b.jpg" yields two; "".split(",")
         * yields one empty string, so an empty value still gives one entry.
         */
        private String files;
        private String h5file;
        /**
         * Stored as text, so test it with "200".equals(is_show), which returns false instead of
         * throwing when the value is null.
         */
        private String is_show;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPtime() {
            return ptime;
        }

        public void setPtime(String ptime) {
            this.ptime = ptime;
        }

        public String getFiles() {
            return files;
        }

        public void setFiles(String files) {
            this.files = files;
        }

        public String getH5file() {
            return h5file;
        }

        public void setH5file(String h5file) {
            this.h5file = h5file;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }
    }
}
