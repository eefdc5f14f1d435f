/*
 * Holds decoded member data as a flat user record with a list of purchases. Accessors store and
 * return values unchanged, so each list comes back as the same object that was set, and it is null
 * until set.
 */
package com.pridero.library2019.bean;

import java.util.List;

/**
 * Decoded member data: the user id, the purchases (pdata, is_valid 1 = in force), the unlocked
 * course ids (cids) and the old-member / agent-purchase flags.
 */
public class VipBean {
    private String uid;
    /**
     * Both flags are ints, so an unset flag reads 0; only the number is stored, and no meaning is
     * enforced here.
     */
    private int is_oldvip;
    private int is_agentbuy;
    /**
     * Course ids are strings, so a membership check with contains needs the exact text, and a null
     * list must be checked first.
     */
    private List<String> cids;
    private List<PdataBean> pdata;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIs_oldvip() {
        return is_oldvip;
    }

    public void setIs_oldvip(int is_oldvip) {
        this.is_oldvip = is_oldvip;
    }

    public int getIs_agentbuy() {
        return is_agentbuy;
    }

    public void setIs_agentbuy(int is_agentbuy) {
        this.is_agentbuy = is_agentbuy;
    }

    public List<String> getCids() {
        return cids;
    }

    public void setCids(List<String> cids) {
        this.cids = cids;
    }

    public List<PdataBean> getPdata() {
        return pdata;
    }

    public void setPdata(List<PdataBean> pdata) {
        this.pdata = pdata;
    }

    /**
     * One purchase. payfrom: 0 other, 1 Alipay, 2 WeChat, 3 Apple, 4 Huawei, 5 WeChat QR,
     * 6 learning card. btime/etime are dates or unix seconds.
     */
    public static class PdataBean {
        private String cid;
        private String cname;
        private String cinfo;
        /**
         * Compare it with 1 to find a purchase in force; an unset field reads 0.
         */
        private int is_valid;
        /**
         * Stored as text, so compare it against digits as strings, for example "2".equals(payfrom)
         * for WeChat.
         */
        private String payfrom;
        private String btime;
        /**
         * When btime or etime holds unix seconds, multiply by 1000L to get a Java millisecond
         * time, so 60 becomes 60000; a date string needs parsing instead.
         */
        private String etime;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCinfo() {
            return cinfo;
        }

        public void setCinfo(String cinfo) {
            this.cinfo = cinfo;
        }

        public int getIs_valid() {
            return is_valid;
        }

        public void setIs_valid(int is_valid) {
            this.is_valid = is_valid;
        }

        public String getPayfrom() {
            return payfrom;
        }

        public void setPayfrom(String payfrom) {
            this.payfrom = payfrom;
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
