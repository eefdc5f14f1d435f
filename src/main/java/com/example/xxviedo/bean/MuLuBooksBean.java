/*
 * Response holder for a lesson catalogue: a status code and books nested three list levels deep,
 * each leaf a BooksBean carrying textbook, lesson and module identifiers plus two favourite flags.
 * BooksBean is mutable with plain accessors, and its bdIndex starts at 100 rather than 0. Its
 * toString prints every field, so a whole entry can be logged in one line.
 */
package com.example.xxviedo.bean;

import java.util.List;

public class MuLuBooksBean {
    /**
     * status : 0
     */

    private int status;
    /**
     * Three levels of lists, so one lesson is reached as books.get(i).get(j).get(k); each level
     * may be null or shorter than expected, so check it before indexing.
     */
    private List<List<List<BooksBean>>> books;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<List<List<BooksBean>>> getBooks() {
        return books;
    }

    public void setBooks(List<List<List<BooksBean>>> books) {
        this.books = books;
    }

    /**
     * One lesson entry; static, so a mapper can build it without an outer MuLuBooksBean.
     */
    public static class BooksBean {
        /**
         * abc : Bb
         * bid : 6582
         * bname : Unit 1
         * eid : 2638
         * ename : Lesson 1
         * mid : 41
         */

        private String abc;
        private String bid;//教材id
        private String bname;//教材名称
        private String cover;//教材封面
        private String eid;//课程id
        private String ename;//课程内容
        private String nj;//课程链接
        private String mid;//模块id
        private String scstatu;//是否显示收藏
        /**
         * A second string flag beside scstatu; this class never compares or combines the two.
         */
        private String scstatuv2;//是否显示收藏

        public String getScstatu() {
            return scstatu;
        }

        public void setScstatu(String scstatu) {
            this.scstatu = scstatu;
        }

        public String getScstatuv2() {
            return scstatuv2;
        }

        public void setScstatuv2(String scstatuv2) {
            this.scstatuv2 = scstatuv2;
        }

        /**
         * 是否进行了语音测试  0-没有进行过测试，1-已进行过测试(平时不用考虑)
         */
        private String voice_statu;
        /**
         * Starts at 100 instead of Java's default 0, so a bean never given an index reports 100.
         */
        private int bdIndex = 100;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getAbc() {
            return abc;
        }

        public void setAbc(String abc) {
            this.abc = abc;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public String getNj() {
            return nj;
        }

        public void setNj(String nj) {
            this.nj = nj;
        }

        public String getVoice_statu() {
            return voice_statu;
        }

        public void setVoice_statu(String voice_statu) {
            this.voice_statu = voice_statu;
        }

        public int getBdIndex() {
            return bdIndex;
        }

        public void setBdIndex(int bdIndex) {
            this.bdIndex = bdIndex;
        }

        /**
         * Lists every field including bdIndex; a null string field prints as null inside the
         * quotes, for example abc='null'.
         */
        @Override
        public String toString() {
            return "BooksBean{" +
                    "abc='" + abc + '\'' +
                    ", bid='" + bid + '\'' +
                    ", bname='" + bname + '\'' +
                    ", cover='" + cover + '\'' +
                    ", eid='" + eid + '\'' +
                    ", ename='" + ename + '\'' +
                    ", nj='" + nj + '\'' +
                    ", mid='" + mid + '\'' +
                    ", scstatu='" + scstatu + '\'' +
                    ", scstatuv2='" + scstatuv2 + '\'' +
                    ", voice_statu='" + voice_statu + '\'' +
                    ", bdIndex=" + bdIndex +
                    '}';
        }
    }
}
