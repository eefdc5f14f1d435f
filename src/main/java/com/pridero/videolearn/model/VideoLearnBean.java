package com.pridero.videolearn.model;

import java.util.List;

/**
 * 视频课件: a lesson's title, its video (a file name ending in ".mp4" beside the lesson's files,
 * "type2=<name>" for a video of the other video service, otherwise a video id), the exercise unit
 * that follows it (xitiCID/xitiUID) and its cards in video order.
 */
public class VideoLearnBean {
    private String t;
    private String url;
    /**
     * The exercise unit that follows the lesson; these fields have no setters and come from the
     * JSON only.
     */
    private String xitiCID;
    private String xitiUID;
    private List<ItemDataBase> itemDatas;

    public String getT() {
        return t;
    }

    public String getUrl() {
        return url;
    }

    public String getXitiCID() {
        return xitiCID;
    }

    public String getXitiUID() {
        return xitiUID;
    }

    public List<ItemDataBase> getItemDatas() {
        return itemDatas;
    }
}
