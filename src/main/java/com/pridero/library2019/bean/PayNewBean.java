/*
 * Models the pay config in two parts: payxml, a flat list of every package with its price, and
 * paymsg, a tree running from one version to its groups to the packages each group shows. Nothing
 * in these classes links the two, so DataBean.jia stays null until a price is copied into it from
 * payxml. Each level's toString joins its children's, so printing a PayNewBean shows the whole
 * tree, and String.valueOf makes a missing part print "null" instead of throwing.
 */
package com.pridero.library2019.bean;

import java.util.List;

/**
 * The pay config as PayBoxMenuManagerNew reads it: payxml lists every package (id, name, price
 * jia, info, active time at); paymsg holds, for the app version, the groups shown (normal) and
 * the packages of each group, whose prices are copied in from payxml.
 */
public class PayNewBean {
    private List<PayxmlBean> payxml;
    private PaymsgBean paymsg;

    public List<PayxmlBean> getPayxml() {
        return payxml;
    }

    public void setPayxml(List<PayxmlBean> payxml) {
        this.payxml = payxml;
    }

    public PaymsgBean getPaymsg() {
        return paymsg;
    }

    public void setPaymsg(PaymsgBean paymsg) {
        this.paymsg = paymsg;
    }

    @Override
    public String toString() {
        // For example, one package and no paymsg print "PayNewBean{payxml=[p1:Year:98],
        // paymsg=null}", with the brackets coming from the list's own toString.
        return "PayNewBean{payxml=" + payxml + ", paymsg=" + paymsg + "}";
    }

    public static class PayxmlBean {
        private String id;
        private String name;
        private String jia;
        private String info;
        /**
         * Active time kept as raw text; nothing parses it here.
         */
        private String at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJia() {
            return jia;
        }

        public void setJia(String jia) {
            this.jia = jia;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getAt() {
            return at;
        }

        public void setAt(String at) {
            this.at = at;
        }

        @Override
        public String toString() {
            // Joins the fields with colons, so id "p1", name "Year" and jia "98" give
            // "p1:Year:98"; a null field prints as "null".
            return id + ":" + name + ":" + jia;
        }
    }

    public static class PaymsgBean {
        /**
         * This is the only field, so paymsg carries the groups of a single version; it is null
         * until set.
         */
        private VersionCodeBean versionCodeBean;

        public VersionCodeBean getVersionCodeBean() {
            return versionCodeBean;
        }

        public void setVersionCodeBean(VersionCodeBean versionCodeBean) {
            this.versionCodeBean = versionCodeBean;
        }

        @Override
        public String toString() {
            // Uses String.valueOf rather than versionCodeBean.toString(), so a missing version
            // prints "null" instead of throwing NullPointerException.
            return String.valueOf(versionCodeBean);
        }

        public static class VersionCodeBean {
            private List<NormalBean> normalBeans;

            public List<NormalBean> getNormalBeans() {
                return normalBeans;
            }

            public void setNormalBeans(List<NormalBean> normalBeans) {
                this.normalBeans = normalBeans;
            }

            @Override
            public String toString() {
                // Applies the same null guard: a null list prints "null" and an empty one "[]".
                return String.valueOf(normalBeans);
            }

            /**
             * One group of packages: a name, an info line and its packages.
             */
            public static class NormalBean {
                private String name;
                private String info;
                private List<DataBean> data;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }

                public List<DataBean> getData() {
                    return data;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                @Override
                public String toString() {
                    // Joins name and list with no separator, so "Basic" with one package prints
                    // "Basic[a:12:98]", and with no list it prints "Basicnull".
                    return name + data;
                }

                /**
                 * One package of a group: pay is its id with the placeholders "fu" and "dan",
                 * time its period, jia the price taken from payxml.
                 */
                public static class DataBean {
                    /**
                     * Kept with its "fu" and "dan" placeholders as received; nothing here replaces
                     * them.
                     */
                    private String pay;
                    private String time;
                    private String info;
                    /**
                     * Null until a price is copied in from payxml; this class never fills it
                     * itself.
                     */
                    private String jia;

                    public String getPay() {
                        return pay;
                    }

                    public void setPay(String pay) {
                        this.pay = pay;
                    }

                    public String getTime() {
                        return time;
                    }

                    public void setTime(String time) {
                        this.time = time;
                    }

                    public String getInfo() {
                        return info;
                    }

                    public void setInfo(String info) {
                        this.info = info;
                    }

                    public String getJia() {
                        return jia;
                    }

                    public void setJia(String jia) {
                        this.jia = jia;
                    }

                    @Override
                    public String toString() {
                        return pay + ":" + time + ":" + jia;
                    }
                }
            }
        }
    }
}
