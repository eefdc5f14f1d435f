/*
 * Board-writing item data that adds a list of KanbanItem entries to the base start time, question
 * and answer. Each entry holds a startTime, a ch string and a list of mp3 path strings. The
 * constructors accept either one entry or a whole list. Both toString methods build JSON-like
 * text, with field values inserted unquoted.
 */
package com.library.xiti_base_old.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 板书  kanban
 */
public class ItemDataKanban extends ItemDataBase {

    private List<KanbanItem> mores;

    /**
     * Wraps the single entry in a new list, so mores starts with exactly one element.
     */
    public ItemDataKanban(String startTime, String question, String answer, KanbanItem kanbanItem) {
        super(startTime, question, answer);
        mores = new ArrayList<>();
        mores.add(kanbanItem);
    }

    /**
     * mores stays null here; toString copes with that by printing an empty [].
     */
    public ItemDataKanban() {
    }


    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public ItemDataKanban(String startTime, String question, String answer, List<KanbanItem> kanbanItems) {
        super(startTime, question, answer);
        mores = kanbanItems;
    }

    public List<KanbanItem> getMores() {
        return mores;
    }

    public void setMores(List<KanbanItem> mores) {
        this.mores = mores;
    }

    public static class KanbanItem {
        private String startTime;
        private String ch;
        private List<String> mp3s;

        public KanbanItem(String startTime, String ch, List<String> mp3) {
            this.startTime = startTime;
            this.ch = ch;
            this.mp3s = mp3;
        }

        /**
         * Builds a one-element list around mp3, even when mp3 is null.
         */
        public KanbanItem(String startTime, String ch, String mp3) {
            this.startTime = startTime;
            this.ch = ch;
            this.mp3s = new ArrayList<>();
            this.mp3s.add(mp3);
        }
        /**
         * Leaves mp3s null; toString then prints an empty mp3s array.
         */
        public KanbanItem(String startTime, String ch) {
            this.startTime = startTime;
            this.ch = ch;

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

            // Joins the paths with ", " and adds no separator after the last one, e.g. a.mp3 and
            // b.mp3 give "a.mp3, b.mp3".
            StringBuilder mp3Str = new StringBuilder();
            if (null != mp3s) {
                for (int i = 0; i < mp3s.size(); i++) {
                    mp3Str.append(mp3s.get(i));
                    if (i < mp3s.size() - 1) {
                        mp3Str.append(", ");
                    }
                }
            }

            return "{"
                    + "\"startTime\":" + startTime +
                    ", \"ch\":" + ch +
                    ", \"mp3s\":[" + mp3Str.toString() + ']'
                    + '}';
        }
    }

    @Override
    public String toString() {
        // Same joining rule as KanbanItem.toString, applied to whole entries and wrapped in square
        // brackets.
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (null != mores) {
            for (int i = 0; i < mores.size(); i++) {
                sb.append(mores.get(i).toString());
                if (i < mores.size() - 1) {
                    sb.append(", ");
                }
            }
        }
        sb.append("]");

        return "{"
                + super.toString()+ ", \"mores\":" + sb.toString()
                + '}';
    }
}
