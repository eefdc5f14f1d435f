package com.pridero.library2019.bean;

/**
 * Common reply with encoded data: status, data (Base64 with one extra character) and intime,
 * whose last digit is the position of that extra character.
 */
public class CommentBean {
    /**
     * 0 when absent, as for any int field.
     */
    private int status;
    private String data;
    /**
     * Only the last digit locates the extra character in data, so intime must end in a digit.
     * Remove that character before Base64 decoding.
     */
    private String intime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }
}
