package com.example.yyfunction.bean;

import java.io.Serializable;

/**
 * A unit's content ("getscs"); SdataBean is one dictation word of it: Chinese, English and the id
 * of its recorded audio.
 */
public class BeanRespContentmaterial implements Serializable {

    /**
     * There are no setters, so a word keeps the values it was read with.
     */
    public static class SdataBean implements Serializable {
        private String ch;
        private String en;
        private String fid;

        public String getCh() {
            return ch;
        }

        public String getEn() {
            return en;
        }

        public String getFid() {
            return fid;
        }
    }
}
