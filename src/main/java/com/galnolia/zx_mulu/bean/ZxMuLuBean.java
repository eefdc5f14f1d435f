/*
 * Holds a catalogue reply in two levels. ZxMuLuBean carries status and the NavdataBean units, and
 * each unit holds its ChildBean lessons in children. NavdataBean also serves as a row of the
 * flattened list, so besides the reply fields it has settable row fields. ChildBean offers getters
 * only, so its values cannot be changed through this class.
 */
package com.galnolia.zx_mulu.bean;

import java.util.List;

/**
 * A book's catalogue (the nav reply) for the middle-school topic list: status and the units. A
 * unit named "tab@unit" belongs under the top tab "tab". The screen flattens units and lessons
 * into rows of {@link NavdataBean}, marking the first lesson of a unit as its header (head,
 * headName) and recording the unit index and the lesson's video index (index, cposition).
 */
public class ZxMuLuBean {
    /**
     * No setters for status and navdata; outside code can only read them.
     */
    private int status;
    /**
     * Nothing here initializes the list, so it is null when the reply carries no units and callers
     * must check before iterating.
     */
    private List<NavdataBean> navdata;

    public int getStatus() {
        return status;
    }

    public List<NavdataBean> getNavdata() {
        return navdata;
    }

    public static class NavdataBean {
        private String name;
        private String nid;
        private String pid;
        /**
         * is_free and is_dc stay as the strings received; this class gives them no boolean
         * meaning.
         */
        private String is_free;
        private String is_dc;
        private String mark;
        private List<String> videocover;
        /**
         * The unit's lessons, read-only here and null when absent.
         */
        private List<ChildBean> children;

        /**
         * Row fields, set while flattening; until then head is false and headName null, so a row
         * that was not set up reads as a plain lesson with no title.
         */
        private boolean head;
        private String headName;
        /**
         * index and cposition default to 0, which cannot be told apart from a real first unit or
         * first video.
         */
        private int index;
        private int cposition;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getIs_free() {
            return is_free;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public String getIs_dc() {
            return is_dc;
        }

        public void setIs_dc(String is_dc) {
            this.is_dc = is_dc;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public List<String> getVideocover() {
            return videocover;
        }

        public void setVideocover(List<String> videocover) {
            this.videocover = videocover;
        }

        public List<ChildBean> getChildren() {
            return children;
        }

        public boolean isHead() {
            return head;
        }

        public void setHead(boolean head) {
            this.head = head;
        }

        public String getHeadName() {
            return headName;
        }

        public void setHeadName(String headName) {
            this.headName = headName;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getCposition() {
            return cposition;
        }

        public void setCposition(int cposition) {
            this.cposition = cposition;
        }

        /**
         * A lesson of a unit.
         */
        public static class ChildBean {
            /**
             * Same reply fields as a unit but without children, so lessons do not nest any
             * further.
             */
            private String name;
            private String nid;
            private String pid;
            private String is_free;
            private String is_dc;
            private String mark;
            private List<String> videocover;

            public String getName() {
                return name;
            }

            public String getNid() {
                return nid;
            }

            public String getPid() {
                return pid;
            }

            public String getIs_free() {
                return is_free;
            }

            public String getIs_dc() {
                return is_dc;
            }

            public String getMark() {
                return mark;
            }

            public List<String> getVideocover() {
                return videocover;
            }
        }
    }
}
