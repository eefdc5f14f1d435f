package com.pridero.videolearn.model;

/**
 * Where a lesson's video plays from (source) and its cover picture (cover), as the video service
 * answers for a video id; a local or direct video has only a source.
 */
public class BeanResponseUrl {
    private String source;
    private String cover;

    public BeanResponseUrl() {
    }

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
