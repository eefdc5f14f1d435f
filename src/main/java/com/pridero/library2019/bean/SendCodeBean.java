package com.pridero.library2019.bean;

/**
 * Reply of the send/check code requests: status, data (a message) and msg_more (the checked
 * phone number, Base64 three times).
 */
public class SendCodeBean {
    private int status;
    private String data;
    /**
     * Decode Base64 three times in a row to get the number; one or two passes leave it still
     * encoded.
     */
    private String msg_more;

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

    public String getMsg_more() {
        return msg_more;
    }

    public void setMsg_more(String msg_more) {
        this.msg_more = msg_more;
    }
}
