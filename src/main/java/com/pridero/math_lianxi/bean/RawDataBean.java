package com.pridero.math_lianxi.bean;

import java.util.List;

/**
 * One unit of a book's exercise catalogue (<bid>/dir.txt): unit title u, unit id nid and its
 * exercises.
 */
public class RawDataBean {
    /**
     * No setters: the fields are filled by reflection when dir.txt is parsed, and stay null or
     * false when a key is absent.
     */
    private String u;
    private String nid;
    private boolean canuse;
    private List<DataBean> data;

    public String getU() {
        return u;
    }

    public String getNid() {
        return nid;
    }

    public boolean isCanuse() {
        return canuse;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One exercise: title t, example liti, category (0 compare, 1 calculate, 2 mixed), file id
     * cid and isfree ("1" = free).
     */
    public static class DataBean {
        private String t;
        private String liti;
        /**
         * An int, so a missing category reads as 0, the compare kind.
         */
        private int category;
        private String cid;
        /**
         * A string, not a boolean: "1" means free, a missing value reads as null.
         */
        private String isfree;
        private boolean canuse;

        public String getT() {
            return t;
        }

        public String getLiti() {
            return liti;
        }

        public int getCategory() {
            return category;
        }

        public String getCid() {
            return cid;
        }

        public String getIsfree() {
            return isfree;
        }

        public boolean isCanuse() {
            return canuse;
        }
    }
}
