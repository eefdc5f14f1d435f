/*
 * Single-choice card data laid out like the multiple-choice card: the shared card fields sit in
 * ItemDataBase, and a public mores list holds this class's own ChoiceItem options, each with ch,
 * en and audio names. The field and the getChoiceItems/setChoiceItems pair all refer to one list.
 * toString renders the card with its options separated by ", " inside braces.
 */
package com.pridero.videolearn.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选卡片数据类
 */

public class ItemDataSingleChoice extends ItemDataBase {
    /**
     * Public, so callers may read or replace it directly without going through setChoiceItems.
     */
    public List<ChoiceItem> mores;

    public ItemDataSingleChoice() {
    }

    /**
     * 单选卡片数据
     *
     * @param type    卡片类型
     * @param videoid 视频ID
     * @param cardid  对应目录时间戳ID
     * @param mores   具体数据
     */
    public ItemDataSingleChoice(String type, String videoid, String cardid,
                                List<ChoiceItem> mores) {
        super(type, videoid, cardid);
        this.mores = mores;
    }

    public List<ChoiceItem> getChoiceItems() {
        return mores;
    }

    public void setChoiceItems(List<ChoiceItem> mores) {
        this.mores = mores;
    }

    @Override
    public String toString() {
        StringBuilder morebuilder = new StringBuilder();
        morebuilder.append("{");
        // A null list prints as "{}" rather than throwing.
        if (mores != null) {
            for (int i = 0; i < mores.size(); i++) {
                morebuilder.append(mores.get(i).toString());
                if (i < mores.size() - 1) morebuilder.append(", ");
            }
        }
        morebuilder.append("}");
        return "{" + super.toString() + ", \"mores\":" + morebuilder.toString() + "}";
    }

    public static class ChoiceItem {
        private String       ch;//中文
        private String       en;//英文或拼音
        /**
         * Created empty so the two-argument constructor and setMp3 can add to it at once.
         */
        private List<String> mp3s = new ArrayList<>();//由于一个会对应多个音频，所以还是搞成数组吧

        public ChoiceItem() {
        }

        /**
         * ch stays null, so getItem returns en unless en is null or empty.
         */
        public ChoiceItem(String en, String mp3) {
            this();
            this.en = en;
            mp3s.add(mp3);
        }

        /**
         * Falls back to ch only when en is null or empty; for example, en null with ch "B" gives
         * "B".
         */
        public String getItem() {
            if (TextUtils.isEmpty(en)) {
                return ch;
            } else {
                return en;
            }
        }

        public String getCh() {
            return ch;
        }

        public void setCh(String ch) {
            this.ch = ch;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public List<String> getMp3s() {
            return mp3s;
        }

        public void setMp3s(List<String> mp3s) {
            this.mp3s = mp3s;
        }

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
            // Only en and mp3s are printed; ch is left out.
            return "{\"en\":" + this.en
                    + ", \"mp3s\":[" + builder.toString() + "]" + "}";
        }

    }
}
