package com.pridero.orallanguagelibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A spoken-English unit as DataManager.getUnitData hands it over: the local folder of its audio
 * and pictures (address) and its parts (data). A part has a title (t, Chinese tc), a kind (isdh
 * "1" a dialogue, otherwise key expressions) and its sentences (n): English e, Chinese c, start s,
 * audio file name m, and in more the start time of the sentence in the part's audio (btime, empty
 * when the sentence has an audio file of its own) and the speaker's picture (header). showData,
 * index and score are the catalogue row's state.
 */
public class KyCourseDataBean implements Serializable {
    /**
     * The folder the sentences' audio file names (m) and the pictures are looked up in.
     */
    private String address;
    private List<DataBean> data;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every nested class is Serializable, so the whole unit can travel in an Intent or Bundle. A
     * field of a type that is not Serializable would make that fail.
     */
    public static class DataBean implements Serializable {
        private String t;
        private String tc;
        /**
         * Compared as text: only "1" marks a dialogue.
         */
        private String isdh;
        private List<NBean> n;
        /**
         * These three describe the catalogue row rather than the unit data, and are filled in by
         * the screen.
         */
        private String showData;
        private int index;
        private int score;

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getTc() {
            return tc;
        }

        public void setTc(String tc) {
            this.tc = tc;
        }

        public String getIsdh() {
            return isdh;
        }

        public void setIsdh(String isdh) {
            this.isdh = isdh;
        }

        public List<NBean> getN() {
            return n;
        }

        public void setN(List<NBean> n) {
            this.n = n;
        }

        public String getShowData() {
            return showData;
        }

        public void setShowData(String showData) {
            this.showData = showData;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        /**
         * One sentence of a part, in the part's order.
         */
        public static class NBean implements Serializable {
            private String e;
            private String c;
            private String s;
            private String m;
            private MoreBean more;

            public String getE() {
                return e;
            }

            public void setE(String e) {
                this.e = e;
            }

            public String getC() {
                return c;
            }

            public void setC(String c) {
                this.c = c;
            }

            public String getS() {
                return s;
            }

            public void setS(String s) {
                this.s = s;
            }

            public String getM() {
                return m;
            }

            public void setM(String m) {
                this.m = m;
            }

            public MoreBean getMore() {
                return more;
            }

            public void setMore(MoreBean more) {
                this.more = more;
            }

            public static class MoreBean implements Serializable {
                /**
                 * Empty means the sentence plays its own file m from the start rather than being
                 * sought in the part's audio.
                 */
                private String btime;
                private String header;

                public String getBtime() {
                    return btime;
                }

                public void setBtime(String btime) {
                    this.btime = btime;
                }

                public String getHeader() {
                    return header;
                }

                public void setHeader(String header) {
                    this.header = header;
                }
            }
        }
    }
}
