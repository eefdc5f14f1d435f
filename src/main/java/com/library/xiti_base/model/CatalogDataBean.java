/*
 * Three-level catalog tree whose field names mirror the keys in the sample JSON below. The top
 * holds the rgb and cname strings and a udata list of UdataBean groups. Each group holds t and a
 * list us of UsBean entries, and each entry holds the strings u, ten, tch and f plus an MBean with
 * one boolean. Plain constructors and accessors fill the tree, and UsBean.getT is the only derived
 * value.
 */
package com.library.xiti_base.model;

import android.text.TextUtils;

import java.util.List;

public class CatalogDataBean {

    /**
     * rgb : 1
     * cname : 语文
     * udata : [{"t":"修辞-互文上","us":[{"u":"id1","ten":"type1","tch":"name1","f":"1","m":{"duibi":true}}]},{"t":"修辞-互文下","us":[{"u":"id2","ten":"type2","tch":"name2","f":"2","m":{"duibi":false}}]},{"t":"修辞-互文下","us":[{"u":"id2","ten":"type2","tch":"name2","f":"2","m":{"duibi":false}}]}]
     */

    private String rgb;
    private String cname;
    private List<UdataBean> udata;

    public CatalogDataBean() {
    }

    /**
     * Stores the given list itself, with no copy and no null check.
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

    /**
     * One element of the udata list. t is a plain string, and us stays null after the empty
     * constructor.
     */
    public static class UdataBean {
        /**
         * t : 修辞-互文上
         * us : [{"u":"id1","ten":"type1","tch":"name1","f":"1","m":{"duibi":true}}]
         */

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
         * One entry of a us list. Every value, f included, is kept as a string, as in the sample
         * where f is "1".
         */
        public static class UsBean {
            /**
             * u : id1
             * ten : type1
             * tch : name1
             * f : 1
             * m : {"duibi":true}
             */

            private String u;
            private String ten;
            private String tch;
            private String f;
            /**
             * Null until set, so getM returns null for an entry built without it.
             */
            private MBean m;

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
             * Derived rather than stored: returns tch unless tch is null or empty, otherwise ten.
             * For example, tch "" with ten "type1" gives "type1", and tch "name1" gives "name1".
             * There is no matching setter, so change tch or ten instead.
             */
            public String getT() {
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

            /**
             * Wraps a single boolean, which is false unless the constructor or setter sets it.
             */
            public static class MBean {
                /**
                 * duibi : true
                 */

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
