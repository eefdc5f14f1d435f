/*
 * Data holder for a coupon response: an integer status and a list of DataBean records, each
 * holding six string fields. Everything is exposed through plain getters and setters with no
 * checks.
 */
package com.pridero.library2019.bean;

import java.util.List;

/**
 * 优惠券
 */
public class CourseCouponBean {
    /**
     * status : 12
     * data : [{"uid":"","actcid":"","ctime":"","qtype":"","status":"","ustime":""}]
     */

    private int status;
    /**
     * Null until set, so callers of getData must expect null when no list has been assigned.
     */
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

    /**
     * Nested record. Its status is a String, unlike the int status of the outer class, so the two
     * cannot be compared or assigned directly.
     */
    public static class DataBean {
        /**
         * uid :
         * actcid :
         * ctime :
         * qtype :
         * status :
         * ustime :
         */

        private String uid;
        private String actcid;
        private String ctime;
        private String qtype;
        private String status;
        private String ustime;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getActcid() {
            return actcid;
        }

        public void setActcid(String actcid) {
            this.actcid = actcid;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getQtype() {
            return qtype;
        }

        public void setQtype(String qtype) {
            this.qtype = qtype;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUstime() {
            return ustime;
        }

        public void setUstime(String ustime) {
            this.ustime = ustime;
        }
    }
}
