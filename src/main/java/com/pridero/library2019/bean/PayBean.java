/*
 * Data holder for pay information: a PaymsgBean that wraps a VersionCodeBean holding a list of
 * NormalBean price entries, plus a list of PayxmlBean product entries. Every level has plain
 * getters and setters and a toString that concatenates its fields. Printing a PayBean therefore
 * prints the whole nested tree, with unset fields shown as null.
 */
package com.pridero.library2019.bean;

import java.util.List;

public class PayBean {
    /**
     * Null until set; toString prints it as null instead of failing.
     */
    private PaymsgBean paymsg;
    private List<PayxmlBean> payxml;

    public PaymsgBean getPaymsg() {
        return paymsg;
    }

    public void setPaymsg(PaymsgBean paymsg) {
        this.paymsg = paymsg;
    }

    public List<PayxmlBean> getPayxml() {
        return payxml;
    }

    public void setPayxml(List<PayxmlBean> payxml) {
        this.payxml = payxml;
    }

    @Override
    public String toString() {
        // The concatenation calls toString on each nested object, so the output grows with the
        // sizes of the lists.
        return "PayBean{" +
                "paymsg=" + paymsg +
                ", payxml=" + payxml +
                '}';
    }

    /**
     * Contains nothing but a single VersionCodeBean.
     */
    public static class PaymsgBean {
        private VersionCodeBean versionCodeBean;

        public VersionCodeBean getVersionCodeBean() {
            return versionCodeBean;
        }

        public void setVersionCodeBean(VersionCodeBean versionCodeBean) {
            this.versionCodeBean = versionCodeBean;
        }

        @Override
        public String toString() {
            return "PaymsgBean{" +
                    "versionCodeBean=" + versionCodeBean +
                    '}';
        }

        public static class VersionCodeBean {
            private List<NormalBean> normal;

            public List<NormalBean> getNormal() {
                return normal;
            }

            public void setNormal(List<NormalBean> normal) {
                this.normal = normal;
            }

            @Override
            public String toString() {
                return "PaymsgBean{" +
                        "normal=" + normal +
                        '}';
            }

            /**
             * Both fields are free text. In the sample above, pay is split by commas and but by
             * the | character, but nothing in this class splits them.
             */
            public static class NormalBean {
                /**
                 * pay : 6元首月,39元/年,起,149/年
                 * but : 首月6元|39元 每年|149 每年
                 */
                private String pay;
                private String but;

                public String getPay() {
                    return pay;
                }

                public void setPay(String pay) {
                    this.pay = pay;
                }

                public String getBut() {
                    return but;
                }

                public void setBut(String but) {
                    this.but = but;
                }

                @Override
                public String toString() {
                    return "NormalBean{" +
                            "pay='" + pay + '\'' +
                            ", but='" + but + '\'' +
                            '}';
                }
            }
        }
    }


    /**
     * All seven fields are strings, including id, so any numeric comparison needs parsing first.
     */
    public static class PayxmlBean {
        /**
         * id : 11
         * name : 精讲课－划词翻译
         * jia : 无次数限制
         * info : 教您精准高效的攻克“词汇、长难句、篇章”三大语法难关，在理解原文的基础上准确翻译出译文。
         * at : /
         * name2 :                                               年包
         * info2 : 教您精准高效的攻克“词汇、长难句、篇章”三大语法难关，在理解原文的基础上准确翻译出译文。
         */

        private String id;
        private String name;
        private String jia;
        private String info;
        private String at;
        private String name2;
        private String info2;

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

        public String getName2() {
            return name2;
        }

        public void setName2(String name2) {
            this.name2 = name2;
        }

        public String getInfo2() {
            return info2;
        }

        public void setInfo2(String info2) {
            this.info2 = info2;
        }

        @Override
        public String toString() {
            // Each value is wrapped in single quotes, so a null field prints as 'null' and looks
            // the same as the literal text null.
            return "PayxmlBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", jia='" + jia + '\'' +
                    ", info='" + info + '\'' +
                    ", at='" + at + '\'' +
                    ", name2='" + name2 + '\'' +
                    ", info2='" + info2 + '\'' +
                    '}';
        }
    }
}
