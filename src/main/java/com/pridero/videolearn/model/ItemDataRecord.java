/*
 * Recording card data: the shared card fields go to ItemDataBase, and mores holds RecordItem
 * entries, each with yb, ch, en and a list of audio names. Each RecordItem constructor that takes
 * arguments adds exactly one audio name, and setMp3 can append more. toString prints the card and
 * every item with all four fields.
 */
package com.pridero.videolearn.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 录音卡片数据类
 */

public class ItemDataRecord extends ItemDataBase {

    /**
     * The list passed to the constructor or setMores is kept as is; it is null after the
     * no-argument constructor, and toString prints that case as "{}".
     */
    private List<RecordItem> mores;

    public ItemDataRecord() {
    }

    /**
     * 录音卡片
     *
     * @param type    卡片类型
     * @param videoid 视频ID
     * @param cardid  对应的目录时间戳ID
     * @param mores   录音数据
     */
    public ItemDataRecord(String type, String videoid, String cardid, List<RecordItem> mores) {
        super(type, videoid, cardid);
        this.mores = mores;
    }

    public List<RecordItem> getMores() {
        return mores;
    }

    public void setMores(List<RecordItem> mores) {
        this.mores = mores;
    }

    @Override
    public String toString() {
        StringBuilder morebuilder = new StringBuilder();
        morebuilder.append("{");
        if (mores != null) {
            for (int i = 0; i < mores.size(); i++) {
                morebuilder.append(mores.get(i).toString());
                if (i < mores.size() - 1) morebuilder.append(", ");
            }
        }
        morebuilder.append("}");
        return "{" + super.toString() + ", \"mores\":" + morebuilder.toString() + "}";
    }

    /**
     * 具体录音数据
     */
    public static class RecordItem {
        private String yb;//用于跟读的音标
        private String ch;//中文
        private String en;//英文或拼音
        private List<String> mp3s = new ArrayList<>();//由于一个会对应多个音频，所以还是搞成数组吧

        public RecordItem() {
        }

        /**
         * Only yb and one audio name are set; ch and en stay null.
         */
        public RecordItem(String yb, String mp3) {
            this();
            this.yb = yb;
            mp3s.add(mp3);
        }

        /**
         * Parameter order is en then ch, so new RecordItem("cat", "X", "cat.mp3") sets en to "cat"
         * and ch to "X".
         */
        public RecordItem(String en, String ch, String mp3) {
            this();
            this.en = en;
            this.ch = ch;
            mp3s.add(mp3);
        }

        /**
         * Sets all three texts and one audio name; the mp3 argument is added to the list even when
         * it is null.
         */
        public RecordItem(String en, String ch, String yb, String mp3) {
            this();
            this.en = en;
            this.ch = ch;
            this.yb = yb;
            mp3s.add(mp3);
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public String getCh() {
            return ch;
        }

        public void setCh(String ch) {
            this.ch = ch;
        }

        public String getYb() {
            return yb;
        }

        public void setYb(String yb) {
            this.yb = yb;
        }

        public List<String> getMp3s() {
            return mp3s;
        }

        public void setMp3s(List<String> mp3s) {
            this.mp3s = mp3s;
        }

        /**
         * Adds one more name with each call, while setMp3s replaces the whole list.
         */
        public void setMp3(String mp3) {
            this.mp3s.add(mp3);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (mp3s != null) {
                for (int i = 0; i < mp3s.size(); i++) {
                    builder.append(mp3s.get(i));
                    if (i < mp3s.size() - 1) builder.append(", ");
                }
            }
            // Field values are joined in as they are, so a null ch prints as "ch":null.
            return "{\"yb\":" + this.yb
                    + ", \"en\":" + this.en
                    + ", \"ch\":" + this.ch
                    + ", \"mp3s\":[" + builder.toString() + "]" + "}";
        }
    }
}
