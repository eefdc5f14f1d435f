/*
 * Data holder for part of the home-page data: six string fields plus two nested objects,
 * TicketBean and TicketMissionBean, each with plain getters and setters and no validation.
 * TicketMissionBean repeats all nine TicketBean fields and adds ttype, tcode and apiver. The two
 * classes share no base type, so code that handles both must treat them separately or copy fields
 * across.
 */
package com.pridero.library2019.bean;

/**
 * 首页 部分信息数据
 */
public class DoHomeBean {
    /**
     * Stored as a String and never parsed here, so callers convert it themselves.
     */
    private String timestp;
    private String home;
    private String pf;
    private String aks;
    private String aks_v1;
    /**
     * Null unless set. getTicket returns whatever was last stored, without any default.
     */
    private TicketBean ticket;
    /**
     * Because of the snake_case name, the accessors are getTicket_mission and setTicket_mission,
     * and renaming the field means renaming them too.
     */
    private TicketMissionBean ticket_mission;
    private String supervise;

    public String getTimestp() {
        return timestp;
    }

    public void setTimestp(String timestp) {
        this.timestp = timestp;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public String getAks() {
        return aks;
    }

    public void setAks(String aks) {
        this.aks = aks;
    }

    public String getAks_v1() {
        return aks_v1;
    }

    public void setAks_v1(String aks_v1) {
        this.aks_v1 = aks_v1;
    }

    public TicketBean getTicket() {
        return ticket;
    }

    public void setTicket(TicketBean ticket) {
        this.ticket = ticket;
    }

    public TicketMissionBean getTicket_mission() {
        return ticket_mission;
    }

    public void setTicket_mission(TicketMissionBean ticket_mission) {
        this.ticket_mission = ticket_mission;
    }

    public String getSupervise() {
        return supervise;
    }

    public void setSupervise(String supervise) {
        this.supervise = supervise;
    }

    /**
     * Nested record whose nine fields are all strings, including the money and time values, so no
     * format or range is enforced here.
     */
    public static class TicketBean {

        private String mid;
        private String btime;
        private String etime;
        /**
         * Kept as text, so comparing tmoney with maxmoney needs parsing first.
         */
        private String tmoney;
        private String maxmoney;
        private String mname;
        private String mimg;
        /**
         * A second pair of time fields beside btime and etime. The two pairs are set
         * independently, and nothing keeps them consistent.
         */
        private String btime2;
        private String etime2;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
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

        public String getMname() {
            return mname;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public String getMimg() {
            return mimg;
        }

        public void setMimg(String mimg) {
            this.mimg = mimg;
        }

        public String getBtime2() {
            return btime2;
        }

        public void setBtime2(String btime2) {
            this.btime2 = btime2;
        }

        public String getEtime2() {
            return etime2;
        }

        public void setEtime2(String etime2) {
            this.etime2 = etime2;
        }
    }

    /**
     * Holds the same nine fields as TicketBean plus three more. It does not extend TicketBean, so
     * one cannot be passed where the other is expected.
     */
    public static class TicketMissionBean {

        private String mid;
        private String btime;
        private String etime;
        private String tmoney;
        private String maxmoney;
        private String mname;
        private String mimg;
        private String btime2;
        private String etime2;
        /**
         * ttype, tcode and apiver exist only in this class, not in TicketBean.
         */
        private String ttype;
        private String tcode;
        private String apiver;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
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

        public String getMname() {
            return mname;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public String getMimg() {
            return mimg;
        }

        public void setMimg(String mimg) {
            this.mimg = mimg;
        }

        public String getBtime2() {
            return btime2;
        }

        public void setBtime2(String btime2) {
            this.btime2 = btime2;
        }

        public String getEtime2() {
            return etime2;
        }

        public void setEtime2(String etime2) {
            this.etime2 = etime2;
        }

        public String getTtype() {
            return ttype;
        }

        public void setTtype(String ttype) {
            this.ttype = ttype;
        }

        public String getTcode() {
            return tcode;
        }

        public void setTcode(String tcode) {
            this.tcode = tcode;
        }

        public String getApiver() {
            return apiver;
        }

        public void setApiver(String apiver) {
            this.apiver = apiver;
        }
    }
}
