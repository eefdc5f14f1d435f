package com.library.xiti_base_old.model;

import java.util.List;

/**
 * The content of one exercise unit: its title (t), the lesson video (url: an .mp4 name, a
 * "type2=" name or a video id) and its pages (itemDatas).
 */
public class XitiBean {
    private String t;
    /**
     * The three forms of url are told apart only by their text. DateUtils.type records 1 for the
     * "type2=" form.
     */
    private String url;
    private List<ItemDataBase> itemDatas;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ItemDataBase> getItemDatas() {
        return itemDatas;
    }

    public void setItemDatas(List<ItemDataBase> itemDatas) {
        this.itemDatas = itemDatas;
    }
}
