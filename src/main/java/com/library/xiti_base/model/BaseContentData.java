/*
 * Carries one content block: an int type, an info string, an int table defaulting to 0, and an
 * optional picture list, CustViewBean and NumberAxis. The nested PicOneItem and NumberAxis classes
 * implement Serializable, so each can go through Java serialization on its own. Every field is set
 * through plain constructors or setters, with no validation or copying.
 */
package com.library.xiti_base.model;

import com.library.xiti_base.bean.CustViewBean;

import java.io.Serializable;
import java.util.List;

public class BaseContentData {

    private int type;
    private String info;
    /**
     * Stays 0 unless setTable is called, because no constructor sets it.
     */
    private int table = 0;
    private List<PicOneItem> picOneItems;
    private CustViewBean viewBean;
    private NumberAxis numberAxis;

    public BaseContentData() {
    }

    /**
     * Leaves table at 0 and viewBean and numberAxis null; those fields need their setters.
     */
    public BaseContentData(int type, String info, List<PicOneItem> picOneItems) {
        this.type = type;
        this.info = info;
        this.picOneItems = picOneItems;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getTable() {
        return table;
    }

    public void setTable(int table) {
        this.table = table;
    }

    public List<PicOneItem> getPicOneItems() {
        return picOneItems;
    }

    public void setPicOneItems(List<PicOneItem> picOneItems) {
        this.picOneItems = picOneItems;
    }

    public NumberAxis getNumberAxis() {
        return numberAxis;
    }

    public void setNumberAxis(NumberAxis numberAxis) {
        this.numberAxis = numberAxis;
    }

    public CustViewBean getViewBean() {
        return viewBean;
    }

    public void setViewBean(CustViewBean viewBean) {
        this.viewBean = viewBean;
    }

    @Override
    public String toString() {
        // Prints type, info, table (quoted like a string), picOneItems and viewBean, but not
        // numberAxis.
        return "BaseContentData{" +
                "type=" + type +
                ", info='" + info + '\'' +
                ", table='" + table + '\'' +
                ", picOneItems=" + picOneItems +
                ", viewBean=" + viewBean +
                '}';
    }

    /**
     * One picture: img plus width and height kept as unparsed strings, and an int type that stays
     * 0 unless the four-argument constructor or setType sets it.
     */
    public static class PicOneItem implements Serializable {
        private String img;
        private String width;
        private String height;
        private int type;

        public PicOneItem() {
        }

        /**
         * Image-only form, in which width and height stay null.
         */
        public PicOneItem(String img) {
            this.img = img;
        }

        /**
         * Sets the image and the two size strings, while type stays 0.
         */
        public PicOneItem(String img, String width, String height) {
            this.img = img;
            this.width = width;
            this.height = height;
        }

        public PicOneItem(String img, String width, String height, int type) {
            this.img = img;
            this.width = width;
            this.height = height;
            this.type = type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Prints img, width and height only; type is not included.
            return "PicOneItem{" +
                    "img='" + img + '\'' +
                    ", width='" + width + '\'' +
                    ", height='" + height + '\'' +
                    '}';
        }
    }

    /**
     * Holds float fields szstart, szend, startv, endv and jg, int fields txtype, type and
     * isxiaoshu, and the strings dt, ut and jgtype. All are reached through plain accessors.
     */
    public static class NumberAxis implements Serializable {
        /**
         * jg: 一大格多少
         * szstart: 刻度
         * szend: 刻度
         * startv: 起始值
         * endv: 结束值
         * txtype: 刻度线型
         */

        private float szstart;
        private float szend;
        private float startv;
        private float endv;
        private float jg = 1f;// 一大格多少
        private int txtype;
        private int type; //题型
        private String dt;
        private String ut;

        /**
         * Defaults to "+", and no constructor sets it.
         */
        private String jgtype = "+";


        /**
         * An int that defaults to 0, read and written only through its getter and setter here.
         */
        private int isxiaoshu;

        public NumberAxis() {
        }

        /**
         * Sets the four float bounds and type. jg stays 1, jgtype stays "+", and txtype,
         * isxiaoshu, dt and ut keep their defaults of 0 or null.
         */
        public NumberAxis(float szstart, float szend, float startv, float endv, int type) {
            this.szstart = szstart;
            this.szend = szend;
            this.startv = startv;
            this.endv = endv;
            this.type = type;
        }

        public float getSzstart() {
            return szstart;
        }

        public void setSzstart(float szstart) {
            this.szstart = szstart;
        }

        public float getSzend() {
            return szend;
        }

        public void setSzend(float szend) {
            this.szend = szend;
        }

        public float getStartv() {
            return startv;
        }

        public void setStartv(float startv) {
            this.startv = startv;
        }

        public float getEndv() {
            return endv;
        }

        public void setEndv(float endv) {
            this.endv = endv;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTxtype() {
            return txtype;
        }

        public void setTxtype(int txtype) {
            this.txtype = txtype;
        }

        public float getJg() {
            return jg;
        }

        public void setJg(float jg) {
            this.jg = jg;
        }

        public String getDt() {
            return dt;
        }

        public void setDt(String dt) {
            this.dt = dt;
        }

        public String getUt() {
            return ut;
        }

        public void setUt(String ut) {
            this.ut = ut;
        }

        public String getJgtype() {
            return jgtype;
        }

        public void setJgtype(String jgtype) {
            this.jgtype = jgtype;
        }

        public int getIsxiaoshu() {
            return isxiaoshu;
        }

        public void setIsxiaoshu(int isxiaoshu) {
            this.isxiaoshu = isxiaoshu;
        }

        @Override
        public String toString() {
            // Leaves dt, ut and isxiaoshu out of the output.
            return "NumberAxis{" +
                    "szstart=" + szstart +
                    ", szend=" + szend +
                    ", startv=" + startv +
                    ", endv=" + endv +
                    ", jg=" + jg +
                    ", txtype=" + txtype +
                    ", type=" + type +
                    ", jgtype='" + jgtype + '\'' +
                    '}';
        }
    }

}
