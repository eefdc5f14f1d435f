/*
 * Exercise item data that adds a list of sub-items to the base start time, question and answer.
 * ItemBean is a plain holder for one sub-item: two image paths, one mp3 path and an mp3 array,
 * question and answer text with an answers array, ch, en and yb strings, a text string and an fid.
 * Every field is set and read through a setter and getter pair, and none of them validates its
 * input.
 */
package com.library.xiti_base_old.model;

import java.util.List;

public class BaseXitiBean extends ItemDataBase {

    /**
     * The constructor leaves this null, so getMores returns null until setMores is called.
     */
    protected List<ItemBean> mores;

    public BaseXitiBean(String starTime, String question, String answer) {
        super( starTime, question, answer);
    }

    /**
     * Fields default to null; nothing in the class fills them except the setters.
     */
    public static class ItemBean {
        private String image1;
        private String image2;
        private String mp3;
        private String startTime;
        private String question;
        private String answer;
        private String answers[];
        private String ch;
        private String en;
        private String yb;
        private String mp3s[];
        private String fid;

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartTime(){
            return startTime;
        }


        public void setQuestion(String question) {
            this.question = question;
        }

        public String getQuestion() {
            return question;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnswer() {
            return answer;
        }

        /**
         * Stores the caller's array itself, so later changes to that array show through
         * getAnswers; setMp3s behaves the same way.
         */
        public void setAnswers(String[] answers) {
            this.answers = answers;
        }

        public String[] getAnswers() {
            return answers;
        }

        public void setCh(String ch) {
            this.ch = ch;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public void setMp3s(String[] mp3s) {
            this.mp3s = mp3s;
        }

        public void setYb(String yb) {
            this.yb = yb;
        }


        public String getCh() {
            return ch;
        }

        public String getEn() {
            return en;
        }

        public String getYb() {
            return yb;
        }

        public String[] getMp3s() {
            return mp3s;
        }


        /**
         * Declared among the methods, but it is an ordinary field read by getText and written by
         * setText.
         */
        private String text;

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getFid() {
            return fid;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public void setMp3(String mp3) {
            this.mp3 = mp3;
        }


        public void setText(String text) {
            this.text = text;
        }

        public String getImage1() {
            return image1;
        }

        public String getImage2() {
            return image2;
        }

        public String getMp3() {
            return mp3;
        }

        public String getText() {
            return text;
        }
    }

    public List<ItemBean> getMores() {
        return mores;
    }

    /**
     * Keeps the given list reference, so the caller and this bean share one list.
     */
    public void setMores(List<ItemBean> mores) {
        this.mores = mores;
    }
}
