/*
 * Carries the package lookup reply: an int status and a DataBean of seven text settings, all
 * stored and returned unchanged by plain accessors.
 */
package com.pridero.library2019.bean;

/**
 * Reply of APP_/checkbao_v3: the package's WeChat and Alipay settings. status 1 means found.
 */
public class CheckBaoBean {
    /**
     * An int, so an unset status reads 0 rather than 1; check that it equals 1 before relying on
     * data.
     */
    private int status;
    /**
     * Null until set, and getData() does not guard it, so a caller must check for null before
     * reading its fields.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The unprefixed appid, shopid and appsecret sit beside the ali_-prefixed fields, which
         * hold the Alipay side of the settings.
         */
        private String appid;
        private String shopid;
        private String appsecret;
        private String ali_shopid;
        private String ali_account;
        private String ali_pk;
        /**
         * Version kept as text, with no parsing or comparison done here.
         */
        private String ver;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getAppsecret() {
            return appsecret;
        }

        public void setAppsecret(String appsecret) {
            this.appsecret = appsecret;
        }

        public String getAli_shopid() {
            return ali_shopid;
        }

        public void setAli_shopid(String ali_shopid) {
            this.ali_shopid = ali_shopid;
        }

        public String getAli_account() {
            return ali_account;
        }

        public void setAli_account(String ali_account) {
            this.ali_account = ali_account;
        }

        public String getAli_pk() {
            return ali_pk;
        }

        public void setAli_pk(String ali_pk) {
            this.ali_pk = ali_pk;
        }

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }
    }
}
