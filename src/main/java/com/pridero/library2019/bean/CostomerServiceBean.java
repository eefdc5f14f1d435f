/*
 * Holds the customer-service reply as two lists of small text records: a plain row type, and a
 * highlighted type that adds an open flag and a colour. Accessors store and return each field
 * unchanged.
 */
package com.pridero.library2019.bean;

import java.util.List;

/**
 * Reply of Pay_ret/appkefu: kfdata lists the customer-service lines (icon and text); kfdata1
 * holds one highlighted entry that shows only when isopen is "1".
 */
public class CostomerServiceBean {
    private List<KfdataBean> kfdata;
    /**
     * Typed as a list although it describes one entry, so that entry sits at index 0, and an empty
     * or null list means there is nothing to show.
     */
    private List<Kfdata1Bean> kfdata1;

    public List<KfdataBean> getKfdata() {
        return kfdata;
    }

    public void setKfdata(List<KfdataBean> kfdata) {
        this.kfdata = kfdata;
    }

    public List<Kfdata1Bean> getKfdata1() {
        return kfdata1;
    }

    public void setKfdata1(List<Kfdata1Bean> kfdata1) {
        this.kfdata1 = kfdata1;
    }

    public static class KfdataBean {
        private String img;
        private String msg;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    public static class Kfdata1Bean {
        /**
         * Stored as text, so compare it with "1" by equals; null or any other value leaves the
         * entry hidden.
         */
        private String isopen;
        private String img;
        private String msg;
        /**
         * Colour kept as unparsed text.
         */
        private String color;

        public String getIsopen() {
            return isopen;
        }

        public void setIsopen(String isopen) {
            this.isopen = isopen;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
