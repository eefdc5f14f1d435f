package com.library.xiti_base_old.model;

/**
 * Where the lesson video plays from (source) and its cover picture (cover), as the video
 * endpoints answer or as the presenter builds it from a local file.
 */
public class BeanResponseUrl {
    private String source;
    /**
     * The constructor does not set it, so it stays null unless the answer supplies it.
     */
    private String cover;

    public BeanResponseUrl(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public String getCover() {
        return cover;
    }
}
