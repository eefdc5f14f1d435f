package com.pridero.math_lianxi.bean;

import java.util.List;

/**
 * One textbook edition of the choose screen's catalogue, with its grades and their terms
 * (abc "a"/"b") and book ids.
 */
public class BookBean {
    private String version;
    private String eid;
    /**
     * No setters: the private fields are filled by reflection when the catalogue is parsed, and
     * stay null when absent.
     */
    private List<GradeBean> grade;

    public String getVersion() {
        return version;
    }

    public List<GradeBean> getGrade() {
        return grade;
    }

    public static class GradeBean {
        private String nj;
        private List<XqBean> xq;

        public String getNj() {
            return nj;
        }

        public List<XqBean> getXq() {
            return xq;
        }

        public static class XqBean {
            private String abc;
            /**
             * bid names the book's folder, as in <bid>/dir.txt.
             */
            private String bid;

            public String getAbc() {
                return abc;
            }

            public String getBid() {
                return bid;
            }
        }
    }
}
