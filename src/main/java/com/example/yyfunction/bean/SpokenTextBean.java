package com.example.yyfunction.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One group of a lesson text as the "getscs" reply gives it (stpid 10): its title (t), its start
 * time in the lesson audio (ptime, s) and its sentences (n), each English, Chinese and start time.
 */
public class SpokenTextBean implements Serializable {
    private String t;
    /**
     * Seconds as a float: 12.5 is twelve and a half seconds into the lesson audio.
     */
    private float ptime;
    private List<NBean> n;

    public String getT() {
        return t;
    }

    public float getPtime() {
        return ptime;
    }

    public List<NBean> getN() {
        return n;
    }

    public static class NBean implements Serializable {
        private String en;
        private String ch;
        /**
         * In seconds, like the group's ptime.
         */
        private float time;

        public String getEn() {
            return en;
        }

        public String getCh() {
            return ch;
        }

        public float getTime() {
            return time;
        }
    }
}
