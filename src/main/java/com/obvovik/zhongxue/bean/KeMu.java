/*
 * Gson-mapped subject-list reply holding a status code and a list of subjects, each with a string
 * id and name. GradeSelect fills it from a cached file or a network reply.
 */
package com.obvovik.zhongxue.bean;

import java.util.List;

public class KeMu {

    /**
     * GradeSelect treats 200 as the status worth caching.
     */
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
