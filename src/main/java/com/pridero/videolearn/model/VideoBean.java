/*
 * Plain holder for a video's name, wordfy, wordyy and videourl strings, with a getter and setter
 * for each. It declares no constructor, so every field starts null.
 */
package com.pridero.videolearn.model;

public class VideoBean {
    private String name;
    private String wordfy;
    private String wordyy;
    private String videourl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWordfy() {
        return wordfy;
    }

    public void setWordfy(String wordfy) {
        this.wordfy = wordfy;
    }

    public String getWordyy() {
        return wordyy;
    }

    public void setWordyy(String wordyy) {
        this.wordyy = wordyy;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}
