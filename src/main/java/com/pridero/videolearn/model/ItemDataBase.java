package com.pridero.videolearn.model;

/**
 * 卡片数据基类
 * One page (card) of a video lesson: its type code (see EnumType), the video it belongs to and
 * the time on the video where the card begins ("mm:ss.ff", ff in 1/25 s), which also serves as
 * the card's id in the lesson's catalog, and the title a question card shows.
 */
public class ItemDataBase {
    private String type;
    private String videoid;
    /**
     * Example: "01:02.12" is 1 min 2 s plus 12/25 s, i.e. 62.48 s.
     */
    private String startTime;
    private String title;

    /**
     * Needed for Gson reading of cards.
     */
    public ItemDataBase() {
    }

    /**
     * @param type    卡片类型
     * @param videoid 视频ID
     * @param cardid  对应目录时间戳 (the card's start time on the video)
     */
    public ItemDataBase(String type, String videoid, String cardid) {
        this.type = type;
        this.videoid = videoid;
        this.startTime = cardid;
    }

    public String getType() {
        return type;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The fields without braces; the card types wrap them together with their own.
     */
    @Override
    public String toString() {
        // Values are written as they are, without quotes or escaping, and null appears as null.
        return "\"type\":" + type + ", \"videoid\":" + videoid + ", \"startTime\":" + startTime + ", \"title\":" + title;
    }
}
