package com.example.xxviedo.bean;

import java.util.List;

/**
 * A book's video catalogue as the nav request returns it: status and the units (navdata). A unit
 * holds its own video covers or, in two-level books, its lessons (children); either list may be
 * empty but is present in the reply.
 */
public class MuLuBean {
    private int status;
    /**
     * The units in reply order. A row's uPosition is an index into this list.
     */
    private List<NavdataBean> navdata;

    public int getStatus() {
        return status;
    }

    public List<NavdataBean> getNavdata() {
        return navdata;
    }

    /**
     * One unit. is_free "1" marks a free unit, is_dc whether it is sold on its own, mark the
     * comma-separated review flags; danciNum / shengciNum count its words (English) or its new
     * characters and words (Chinese).
     */
    public static class NavdataBean {
        private String name;
        private String nid;
        private String pid;
        /**
         * This is text, not a flag. Only the value "1" marks the unit free, so compare it with
         * equals.
         */
        private String is_free;
        private String is_dc;
        /**
         * Several review flags share one comma-joined string, so test one flag by splitting it,
         * not by comparing the whole string.
         */
        private String mark;
        /**
         * An absent count reads as 0, the int default, the same as a unit with none.
         */
        private int danciNum;
        private int shengciNum;
        /**
         * A one-level unit fills videocover and a two-level one fills children. Both come in the
         * reply, possibly empty, so test their size.
         */
        private List<String> videocover;
        private List<ChildBean> children;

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

        public int getDanciNum() {
            return danciNum;
        }

        public int getShengciNum() {
            return shengciNum;
        }

        public List<String> getVideocover() {
            return videocover;
        }

        public List<ChildBean> getChildren() {
            return children;
        }

        /**
         * A lesson of a unit, or a catalogue row built from one: the row fields (itemType 1 a
         * lesson, 2 a unit header; the unit and lesson positions; the header and unit titles) are
         * set by the screens, the rest comes from the reply.
         */
        public static class ChildBean {
            private String name;
            private String nid;
            private String pid;
            private String is_free;
            private String is_dc;
            private String mark;
            private List<String> videocover;
            /**
             * A lesson's children have the same type as the lesson itself.
             */
            private List<ChildBean> children;

            /**
             * A screen sets this. A ChildBean straight from the reply keeps 0, which is neither
             * row kind (1 lesson, 2 header).
             */
            private int itemType;
            /**
             * The title of the unit header a row sits under. It is held on every row, so whichever
             * row is on top can supply it.
             */
            private String stickyHeadName;
            private String titlename;
            /**
             * uPosition indexes the unit in navdata and cPosition the lesson in that unit's
             * children. Both stay 0 until a screen sets them.
             */
            private int uPosition;
            private int cPosition;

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

            public String getMark() {
                return mark;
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

            public void setChildren(List<ChildBean> children) {
                this.children = children;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getStickyHeadName() {
                return stickyHeadName;
            }

            public void setStickyHeadName(String stickyHeadName) {
                this.stickyHeadName = stickyHeadName;
            }

            public String getTitlename() {
                return titlename;
            }

            public void setTitlename(String titlename) {
                this.titlename = titlename;
            }

            public int getuPosition() {
                return uPosition;
            }

            public void setuPosition(int uPosition) {
                this.uPosition = uPosition;
            }

            public int getcPosition() {
                return cPosition;
            }

            public void setcPosition(int cPosition) {
                this.cPosition = cPosition;
            }
        }
    }
}
