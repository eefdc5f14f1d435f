/*
 * Holds a login or order-binding reply as six plain fields, each stored and returned unchanged.
 */
package com.pridero.library2019.bean;

/**
 * Login / order-binding reply: status, encoded data (see CommentBean), intime and the account's
 * phone (Base64), mobile and email.
 */
public class LoginBean {
    private int status;
    /**
     * Encoded as in CommentBean, so decoding it needs the last digit of intime; keep the two
     * values together.
     */
    private String data;
    private String intime;
    /**
     * Still in Base64, unlike mobile and email, so decode it before showing it.
     */
    private String phone;
    private String mobile;
    private String email;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
