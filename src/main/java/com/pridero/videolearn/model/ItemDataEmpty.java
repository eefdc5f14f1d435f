package com.pridero.videolearn.model;

/**
 * 空数据类
 */

public class ItemDataEmpty extends ItemDataBase {

    public ItemDataEmpty() {
    }

    /**
     * 空卡片数据
     *
     * @param type    卡片类型
     * @param videoid 视频ID
     * @param cardid  对应目录时间戳
     */
    public ItemDataEmpty(String type, String videoid, String cardid) {
        super(type, videoid, cardid);
    }

    @Override
    public String toString() {
        // Wraps the base fields in braces so the output matches the JSON-like shape of the other
        // card types.
        return "{" + super.toString() + "}";
    }
}
