/*
 * Holds a status code and a list of subjects, each a KmsBean pairing a string id with a name,
 * through plain getters and setters that do no checks.
 */
package com.jalbevo.zxhome.bean;

import java.util.List;

/**
 * 科目数据：状态和科目列表
 */
public class KeMu  {

    private int status;
    /**
     * Null until setKms is called; getKms returns this same list reference.
     */
    private List<KmsBean> kms;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<KmsBean> getKms() {
        return kms;
    }

    public void setKms(List<KmsBean> kms) {
        this.kms = kms;
    }

    /**
     * Each subject is a pair of two strings, an id and a name.
     */
    public static class KmsBean {

        private String kmid;
        private String kmname;

        public String getKmid() {
            return kmid;
        }

        public void setKmid(String kmid) {
            this.kmid = kmid;
        }

        public String getKmname() {
            return kmname;
        }

        public void setKmname(String kmname) {
            this.kmname = kmname;
        }
    }
}
