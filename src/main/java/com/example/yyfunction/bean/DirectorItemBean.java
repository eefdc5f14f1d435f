/*
 * Holds a book's parsed catalogue as a two-level tree, with units in navdata and each unit's
 * lessons in children. Every nested type implements Serializable, so the whole tree can be written
 * out at once. A field of a type that was not Serializable would make writing the tree throw
 * NotSerializableException.
 */
package com.example.yyfunction.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The catalogue ("getnavdata") reply of a book: status and the units (navdata), each with its
 * lessons (children). ChildBean also carries the list-row state the models give it: item type (1
 * lesson, 2 unit header), sticky header name and the unit name (titlename).
 */
public class DirectorItemBean implements Serializable {
    /**
     * Read by callers through getStatus; this bean does no checking of it.
     */
    private int status;
    /**
     * The getter returns this list itself, not a copy, so a caller that edits it changes the bean.
     * It stays null when the bean was built without one.
     */
    private List<NavdataBean> navdata;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<NavdataBean> getNavdata() {
        return navdata;
    }

    public void setNavdata(List<NavdataBean> navdata) {
        this.navdata = navdata;
    }

    public static class NavdataBean implements Serializable {
        private String name;
        private String nid;
        private String pid;
        /**
         * Both flags are kept as Strings, so callers compare text rather than numbers.
         */
        private String is_free;
        private String is_dc;
        /**
         * Shared the same way as navdata: getChildren hands out this list, and null means the unit
         * has no lesson list.
         */
        private List<ChildBean> children;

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

        public List<ChildBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildBean> children) {
            this.children = children;
        }

        /**
         * Repeats the unit's name, ids and flags for a single lesson, adds bid, and adds three
         * fields for the flat list.
         */
        public static class ChildBean implements Serializable {
            private String name;
            private String nid;
            private String pid;
            private String bid;
            private String is_free;
            private String is_dc;
            /**
             * Stays 0 until a setter runs, and 0 is neither the lesson value (1) nor the header
             * value (2).
             */
            private int itemType;
            /**
             * Null until set; a row left without it has no header name to group under.
             */
            private String stickyHeadName;
            /**
             * Null until set. It holds the name of the unit above this lesson, not the lesson's
             * own name.
             */
            private String titlename;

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

            public String getBid() {
                return bid;
            }

            public void setBid(String bid) {
                this.bid = bid;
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
        }
    }
}
