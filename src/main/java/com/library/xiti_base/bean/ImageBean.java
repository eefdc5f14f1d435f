package com.library.xiti_base.bean;

/**
 * A wrong question type on the result screen and the thumbnail url looked up for it.
 */
public class ImageBean {
    private String tid;
    /**
     * Null until the lookup sets it with setUrl.
     */
    private String url;

    public ImageBean(String tid) {
        this.tid = tid;
    }

    public String getTid() {
        return tid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
