/*
 * Plain nested holder for a catalog. The outer bean carries rgb, cname and a list of UdataBean
 * groups; each group carries t and a list of UsBean entries; and each entry may hold an MBean with
 * a single duibi flag. Every level has a no-argument constructor with setters as well as a full
 * constructor, so it can be filled field by field or built at once. The only derived value is
 * UsBean.getT.
 */
package com.pridero.videolearn.model;

import android.text.TextUtils;

import java.util.List;

/**
 * 目录
 */

public class CatalogDataBean {
    private String rgb;
    private String cname;
    /**
     * Kept as passed in; null after the no-argument constructor.
     */
    private List<UdataBean> udata;

    public CatalogDataBean() {
    }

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

    /**
     * One group of entries under the label t, with no behavior beyond its accessors.
     */
    public static class UdataBean {
        private String t;
        private List<UsBean> us;

        public UdataBean() {
        }

        public UdataBean(String t, List<UsBean> us) {
            this.t = t;
            this.us = us;
        }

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
         * A single catalog entry; getT derives its text from tch or ten.
         */
        public static class UsBean {
            private String u;
            private String ten;
            private String tch;
            private String f;
            private MBean  m;

            public UsBean() {
            }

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

            /**
             * Prefers tch and falls back to ten when tch is null or empty, so tch "" with ten
             * "apple" gives "apple". If both are empty, the result is ten as it is, which may be
             * null.
             */
            public String getT() {
                if (TextUtils.isEmpty(tch)) {
                    return ten;
                } else {
                    return tch;
                }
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
             * Wraps one boolean, false unless set through the constructor or setDuibi.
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
