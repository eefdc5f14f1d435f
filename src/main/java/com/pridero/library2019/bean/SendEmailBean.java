/*
 * Holds the decoded send-email reply: an int status and a nested DataBean of two text fields.
 */
package com.pridero.library2019.bean;

/**
 * Reply of APP_/sendemail_V2 after decoding: status and data holding the email and its code.
 */
public class SendEmailBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String email;
        /**
         * The code sits here, so it is reached as getData().getData(); either call returns null if
         * that level was never set.
         */
        private String data;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
