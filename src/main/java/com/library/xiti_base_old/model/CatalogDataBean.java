/*
 * Three-level catalog model. The top level holds an rgb string, a cname and a list of UdataBean
 * groups. Each group holds a t string and a list of UsBean entries. Each entry holds u, ten, tch,
 * f and an MBean that wraps one boolean. Every class has a no-arg constructor, a full constructor
 * and plain accessors. The only derived value is UsBean.getT, which picks between tch and ten.
 */
package com.library.xiti_base_old.model;

import android.text.TextUtils;

import java.util.List;

public class CatalogDataBean {
    private String rgb;
    private String cname;
    private List<UdataBean> udata;

    /**
     * Leaves every field null until the setters run.
     */
    public CatalogDataBean() {
    }

    /**
     * Stores the udata list reference as given, without copying it.
     */
    public CatalogDataBean(String rgb, String cname, List<UdataBean> udata) {
        this.rgb = rgb;
        this.cname = cname;
        this.udata = udata;
    }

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

    public static class UdataBean {
        private String t;
        private List<UsBean> us;

        public UdataBean() {
        }

        public UdataBean(String t, List<UsBean> us) {
            this.t = t;
            this.us = us;
        }

        /**
         * Returns the stored field directly; unlike UsBean.getT, nothing is derived here.
         */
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

        public static class UsBean {
            private String u;
            private String ten;
            private String tch;
            private String f;
            private MBean m;

            public UsBean() {
            }

            /**
             * Full constructor; m may be null, and getM then returns null.
             */
            public UsBean(String u, String ten, String tch, String f, MBean m) {
                this.u = u;
                this.ten = ten;
                this.tch = tch;
                this.f = f;
                this.m = m;
            }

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

            //tch, or ten when tch is empty
            public String getT(){
                // TextUtils.isEmpty treats both null and "" as empty, so a null tch also falls
                // back to ten; when both are empty, ten is returned as is.
                return TextUtils.isEmpty(tch)? ten:tch;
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

            /**
             * duibi is false after the no-arg constructor and changes only through setDuibi or the
             * one-argument constructor.
             */
            public static class MBean {
                private boolean duibi;

                public MBean() {
                }

                public MBean(boolean duibi) {
                    this.duibi = duibi;
                }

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
