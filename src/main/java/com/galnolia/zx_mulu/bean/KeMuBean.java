/*
 * Plain data holder pairing an int status with a list of KmsBean entries, each entry carrying two
 * strings, kmid and kmname; setters store values as given and getters return them unchanged, null
 * included.
 */
package com.galnolia.zx_mulu.bean;

import java.util.List;

public class KeMuBean {

    private int status;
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
