/*
 * Holds a decoded order lookup: an int status and the order number at the top level, with the
 * order's details in a nested DataBean of four text fields.
 */
package com.pridero.library2019.bean;

/**
 * Reply of APP_/v5_getuserbuy after decoding: status, the order number and the order's data.
 */
public class QueryOrderBean {
    private int status;
    /**
     * Sits beside data rather than inside it, so it can be read even when data is null.
     */
    private String ordern;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrdern() {
        return ordern;
    }

    public void setOrdern(String ordern) {
        this.ordern = ordern;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String uid;
        /**
         * Time kept as raw text, with no format enforced here.
         */
        private String time;
        private String classname;
        /**
         * Kept as text, so parse it before any arithmetic; for example "19.9" becomes 19.9.
         */
        private String price;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
