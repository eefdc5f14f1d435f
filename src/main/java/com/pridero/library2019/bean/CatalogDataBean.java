/*
 * Holds a course catalog as nested plain objects: the catalog wraps a folder path and a DataBean
 * with the course name, a colour string and its units, and each unit lists its lessons. Accessors
 * store and return fields unchanged, with no copy, so a list passed to a setter is the same list a
 * getter later returns. Only the unit, lesson and MBean levels implement Serializable, so one unit
 * can travel by Java serialization without the outer catalog.
 */
package com.pridero.library2019.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * A course catalog as DataManager.getDir returns it: address is the local mod folder, data the
 * dir.p content (name and units udata, each unit holding its lessons us).
 */
public class CatalogDataBean {
    private String address;
    private DataBean data;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike its nested types, so only the units below it can be serialized.
     */
    public static class DataBean {
        private String rgb;
        private String cname;
        private List<UdataBean> udata;

        public String getRgb() {
            return rgb;
        }

        public void setRgb(String rgb) {
            this.rgb = rgb;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public List<UdataBean> getUdata() {
            return udata;
        }

        public void setUdata(List<UdataBean> udata) {
            this.udata = udata;
        }

        /**
         * One unit: title t and its lessons us.
         */
        public static class UdataBean implements Serializable {
            private String t;
            /**
             * Serializing a unit writes this list and every lesson's m, so UsBean and MBean must
             * stay Serializable, or writing fails with NotSerializableException.
             */
            private List<UsBean> us;

            public String getT() {
                return t;
            }

            public void setT(String t) {
                this.t = t;
            }

            public List<UsBean> getUs() {
                return us;
            }

            public void setUs(List<UsBean> us) {
                this.us = us;
            }

            /**
             * One lesson: unit id u, English and Chinese titles ten/tch, free flag f ("1" free)
             * and extra flags m.
             */
            public static class UsBean implements Serializable {
                private String u;
                private String ten;
                private String tch;
                /**
                 * Stored as text, so compare it with "1" by equals; it is null when never set.
                 */
                private String f;
                private MBean m;

                public String getU() {
                    return u;
                }

                public void setU(String u) {
                    this.u = u;
                }

                public String getTen() {
                    return ten;
                }

                public void setTen(String ten) {
                    this.ten = ten;
                }

                public String getTch() {
                    return tch;
                }

                public void setTch(String tch) {
                    this.tch = tch;
                }

                /**
                 * tch, or ten when tch is empty.
                 */
                public String getT() {
                    // TextUtils.isEmpty treats null and "" alike: tch null or "" with ten "Unit 1"
                    // gives "Unit 1", while tch "A" gives "A"; with both unset the result is null.
                    return TextUtils.isEmpty(tch) ? ten : tch;
                }

                public String getF() {
                    return f;
                }

                public void setF(String f) {
                    this.f = f;
                }

                public MBean getM() {
                    return m;
                }

                public void setM(MBean m) {
                    this.m = m;
                }

                public static class MBean implements Serializable {
                    /**
                     * Defaults to false, and getM() returns null until m is set, so check m before
                     * calling isDuibi.
                     */
                    private boolean duibi;

                    public boolean isDuibi() {
                        return duibi;
                    }

                    public void setDuibi(boolean duibi) {
                        this.duibi = duibi;
                    }
                }
            }
        }
    }
}
