package com.library.xiti_base.model;

/**
 * A video address answered by the server.
 */
public class BeanResponseUrl {
    /**
     * Read from the reply; null when the reply carries no url.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
