/*
 * Holds the coupon list reply and doubles as the row model of the coupon list, since each DataBean
 * carries a row kind alongside its text fields.
 */
package com.pridero.library2019.bean;

import java.util.List;

/**
 * Reply of yx_ticket/selticket: the user's coupons. tstu "1" is usable, "0" expired, "2" used.
 * type is the list row kind: 1 a coupon (the default for server items), 2 the title row.
 */
public class MyCouponBean {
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
        /**
         * The initializer runs in the implicit constructor, so every new DataBean starts as a
         * coupon row; only a title row needs setType(2).
         */
        private int type = 1;
        /**
         * Stored as text, so compare it with "1", "0" or "2" by equals; any other value matches
         * none of the three states.
         */
        private String tstu;
        /**
         * Amounts are kept as text, so parse them before any arithmetic; for example "10" becomes
         * 10.
         */
        private String tmoney;
        private String maxmoney;
        private String btime;
        private String etime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTstu() {
            return tstu;
        }

        public void setTstu(String tstu) {
            this.tstu = tstu;
        }

        public String getTmoney() {
            return tmoney;
        }

        public void setTmoney(String tmoney) {
            this.tmoney = tmoney;
        }

        public String getMaxmoney() {
            return maxmoney;
        }

        public void setMaxmoney(String maxmoney) {
            this.maxmoney = maxmoney;
        }

        public String getBtime() {
            return btime;
        }

        public void setBtime(String btime) {
            this.btime = btime;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }
    }
}
