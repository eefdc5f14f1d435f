/*
 * Grade filter for videos: the current grade string plus a Xueqi holding two term labels, where
 * type records which of the two is chosen.
 */
package com.example.xxviedo.bean;

public class GradeBean {

    /**
     * 视频年级筛选
     */
    //grade: “nj.js”,
    //xueqi:{1:”一年级上册”,2:”一年级下册”}

   private String grade;//当前年级
   /**
    * Null until setXueqi is called.
    */
   private GradeBean.Xueqi xueqi;//学段

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public GradeBean.Xueqi getXueqi() {
        return xueqi;
    }

    public void setXueqi(GradeBean.Xueqi xueqi) {
        this.xueqi = xueqi;
    }

    public static class Xueqi {
        /**
         * This is the only constructor, so a Xueqi always gets both labels up front, and type
         * starts at 0, meaning xueqi1.
         */
        public Xueqi(String xueqi1, String xueqi2) {
            this.xueqi1 = xueqi1; //一年级上册
            this.xueqi2 = xueqi2; //一年级下册
        }

        private String xueqi1;
        private String xueqi2;
        private int type;//0:xueqi1; 1:xueqi2

        public String getXueqi1() {
            return xueqi1;
        }

        public void setXueqi1(String xueqi1) {
            this.xueqi1 = xueqi1;
        }

        public String getXueqi2() {
            return xueqi2;
        }

        public void setXueqi2(String xueqi2) {
            this.xueqi2 = xueqi2;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
