/*
 * Multiple-choice item data: the base item plus a list of ChoiceItem options, reachable through
 * the public field or through getChoiceItems and setChoiceItems. Each option holds en and ch text,
 * and en is preferred whenever it is non-empty. Each option also holds a list of mp3 paths that
 * starts empty and grows through setMp3.
 */
package com.library.xiti_base_old.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemDataMultiChoice extends ItemDataBase {

    /**
     * Public and also exposed through getChoiceItems and setChoiceItems, so either route reads and
     * writes the same list.
     */
    public List<ChoiceItem> mores;

    public ItemDataMultiChoice() {

    }

    public ItemDataMultiChoice(String starTime, String question, String answer, List<ChoiceItem> mores) {
        super( starTime, question, answer);
        this.mores = mores;
    }

    public static class ChoiceItem {

        private String en;
        private String ch;
        /**
         * Created with each instance so setMp3 can append without a null check, though setMp3s can
         * later replace it with null.
         */
        private List<String> mp3s = new ArrayList<>();

        /**
         * Returns en unless it is null or empty, otherwise ch.
         */
        public String getItem() {
            return TextUtils.isEmpty(en) ? ch : en;
        }

        /**
         * Appends to whichever text getItem would show, e.g. en "ap" plus "ple" gives en "apple",
         * while ch is untouched.
         */
        public void addItemStringData(String itemStringData) {
            if (TextUtils.isEmpty(en)) {
                ch = ch + itemStringData;
            } else {
                en = en + itemStringData;
            }
        }

        public ChoiceItem() {
        }

        /**
         * Chains to the no-arg constructor, then sets en and adds mp3 as the first path; ch stays
         * null.
         */
        public ChoiceItem(String en, String mp3) {
            this();
            this.en = en;
            mp3s.add(mp3);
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

        /**
         * Appends to the existing list instead of replacing it, despite the setter-style name.
         */
        public void setMp3(String mp3) {
            mp3s.add(mp3);
        }

        @Override
        public String toString() {
            // Prints en and the joined mp3s only; ch does not appear in the output.
            StringBuilder mp3Str = new StringBuilder();
            if (null != mp3s) {
                for (int i = 0; i < mp3s.size(); i++) {
                    mp3Str.append(mp3s.get(i));
                    if (i < mp3s.size() - 1) {
                        mp3Str.append(", ");
                    }
                }
            }

            return "{" +
                    "\"en\":" + en +
                    ", \"mp3s\":[" + mp3Str.toString() + ']' +
                    '}';
        }
    }

    public List<ChoiceItem> getChoiceItems() {
        return mores;
    }

    public void setChoiceItems(List<ChoiceItem> mores) {
        this.mores = mores;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Wraps the options in braces, whereas ItemDataKanban wraps its entries in square
        // brackets.
        sb.append("{");
        if (null != mores) {
            for (int i = 0; i < mores.size(); i++) {
                sb.append(mores.get(i).toString());
                if (i < mores.size() - 1) {
                    sb.append(", ");
                }
            }
        }
        sb.append("}");

        return "{"
                + super.toString() + ", \"mores\":" + sb.toString()
                + '}';
    }
}
