/*
 * Models textbook editions read from a JSON array with Gson. Each BookBean holds a version and a
 * list of GradeBean, each GradeBean holds nj and a list of XqBean, and each XqBean holds abc and
 * e_bid, mirroring the nested sample in the field comments. parserAllData is the entry point that
 * turns the whole JSON string into the top-level list.
 */
package com.library.xiti_base.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BookBean {
    /**
     * version : 人教版
     * grade : [{"nj":"一年级","xq":[{"abc":"上册","e_bid":"1"},{"abc":"下册","e_bid":"1"}]}]
     */

    private String version;
    private List<GradeBean> grade;

    public BookBean(String version, List<GradeBean> grade) {
        this.version = version;
        this.grade = grade;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<GradeBean> getGrade() {
        return grade;
    }

    public void setGrade(List<GradeBean> grade) {
        this.grade = grade;
    }

    /**
     * The TypeToken subclass keeps the generic List<BookBean> type, so Gson builds BookBean
     * objects rather than plain maps.
     */
    public static List<BookBean> parserAllData(String json){
        List<BookBean> allBooks = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // Gson returns null for null or empty input, and that null is returned as is; a JSON
            // array such as "[]" gives an empty list.
            allBooks = gson.fromJson(json,new TypeToken<List<BookBean>>(){}.getType());
        }catch (Exception e){
            // Any parse error is swallowed and yields an empty list, so callers cannot tell
            // malformed JSON from no books.
            allBooks = new ArrayList<>();
        }
        return allBooks;
    }

    public static class GradeBean {
        /**
         * nj : 一年级
         * xq : [{"abc":"上册","e_bid":"1"},{"abc":"下册","e_bid":"1"}]
         */

        private String nj;
        private List<XqBean> xq;

        public GradeBean(String nj, List<XqBean> xq) {
            this.nj = nj;
            this.xq = xq;
        }

        public String getNj() {
            return nj;
        }

        public void setNj(String nj) {
            this.nj = nj;
        }

        public List<XqBean> getXq() {
            return xq;
        }

        public void setXq(List<XqBean> xq) {
            this.xq = xq;
        }

        public static class XqBean {
            /**
             * abc : 上册
             * e_bid : 1
             */

            private String abc;
            private String e_bid;

            public XqBean(String abc, String e_bid) {
                this.abc = abc;
                this.e_bid = e_bid;
            }

            public String getAbc() {
                return abc;
            }

            public void setAbc(String abc) {
                this.abc = abc;
            }

            public String getE_bid() {
                return e_bid;
            }

            public void setE_bid(String e_bid) {
                this.e_bid = e_bid;
            }
        }
    }
}
