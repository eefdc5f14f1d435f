/*
 * Kanban card data: the type, video and card ids go to the ItemDataBase superclass, and mores
 * holds the KanbanItem entries. Each entry has a start time, a ch text and a list of audio file
 * names. One constructor wraps a single item in a new list, while the other keeps the caller's
 * list. toString renders the card and its items as JSON-like text.
 */
package com.pridero.videolearn.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 看板卡片数据类
 */

public class ItemDataKanban extends ItemDataBase {

    /**
     * Null after the no-argument constructor; the list-taking constructor and setMores store the
     * given list itself, so later changes to that list show here.
     */
    private List<KanbanItem> mores;

    public ItemDataKanban() {
    }

    /**
     * 构造
     *
     * @param type       卡片类型
     * @param videoid    视频ID
     * @param cardid     对应目录时间戳
     * @param kanbanItem 看板数据
     */
    public ItemDataKanban(String type, String videoid, String cardid, KanbanItem kanbanItem) {
        super(type, videoid, cardid);
        // A fresh one-element list, so more items can be added later through getMores.
        this.mores = new ArrayList<>();
        this.mores.add(kanbanItem);
    }


    /**
     * 构造
     *
     * @param type    卡片类型
     * @param videoid 视频ID
     * @param cardid  对应目录时间戳
     * @param mores   看板数据
     */
    public ItemDataKanban(String type, String videoid, String cardid,
                          List<KanbanItem> mores) {
        super(type, videoid, cardid);
        this.mores = mores;
    }


    public List<KanbanItem> getMores() {
        return mores;
    }

    public void setMores(List<KanbanItem> mores) {
        this.mores = mores;
    }

    @Override
    public String toString() {
        StringBuilder morebuilder = new StringBuilder();
        morebuilder.append("[");
        // A null list prints as "[]" instead of failing; items are separated by ", ".
        if (mores != null) {
            for (int i = 0; i < mores.size(); i++) {
                morebuilder.append(mores.get(i).toString());
                if (i < mores.size() - 1) morebuilder.append(", ");
            }
        }
        morebuilder.append("]");
        return "{" + super.toString() + ", \"mores\":" + morebuilder.toString() + "}";
    }

    /**
     * 索引对应的内容
     */
    public static class KanbanItem {
        private String startTime;
        private String ch;
        private List<String> mp3s;

        /**
         * Leaves mp3s null; toString then prints an empty array for it.
         */
        public KanbanItem(String startTime, String ch) {
            this.startTime = startTime;
            this.ch = ch;
        }

        /**
         * Starts a new list holding just the one name.
         */
        public KanbanItem(String startTime, String ch, String mp3) {
            this.startTime = startTime;
            this.ch = ch;
            mp3s = new ArrayList<>();
            mp3s.add(mp3);
        }

        public KanbanItem(String startTime, String ch, List<String> mp3s) {
            this.startTime = startTime;
            this.ch = ch;
            this.mp3s = mp3s;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getCh() {
            return ch;
        }

        public void setCh(String ch) {
            this.ch = ch;
        }

        public List<String> getMp3s() {
            return mp3s;
        }

        public void setMp3s(List<String> mp3s) {
            this.mp3s = mp3s;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // Names are joined with ", ", so ["a.mp3", "b.mp3"] gives "mp3s":[a.mp3, b.mp3].
            if (mp3s != null) {
                for (int i = 0; i < mp3s.size(); i++) {
                    builder.append(mp3s.get(i));
                    if (i < mp3s.size() - 1) builder.append(", ");
                }
            }
            return "{\"startTime\":" + this.startTime
                    + ", \"ch\":" + this.ch
                    + ", \"mp3s\":[" + builder.toString() + "]" + "}";
        }
    }
}
