package com.pridero.home.bean;

import java.util.List;

/**
 * The all-courses catalogue (assets qbkc / qbkc2): the category tab names (packageID) and, per
 * category, its title, its column layout and its courses (id, second title, icon name, background
 * colour).
 */
public class QbkcBean {
    /**
     * There are no setters or constructor, so these fields are filled only from outside by name.
     * Until then they are null.
     */
    private String[] packageID;
    private List<TypeItem> data;

    public String[] getPackageID() {
        return packageID;
    }

    public List<TypeItem> getData() {
        return data;
    }

    public static class TypeItem {
        private String title;
        /**
         * The layout of this category's courses. It stays 0 when it is not set.
         */
        private int column;
        private List<CidItem> items;

        public String getTitle() {
            return title;
        }

        public int getColumn() {
            return column;
        }

        public List<CidItem> getItems() {
            return items;
        }
    }

    public static class CidItem {
        private String courseID;
        private String title2;
        /**
         * An icon name, not a resource id; QbkcRvBean takes the icon as an int resource.
         */
        private String courseIcon;
        private String bgColor;

        public String getCourseID() {
            return courseID;
        }

        public String getTitle2() {
            return title2;
        }

        public String getCourseIcon() {
            return courseIcon;
        }

        public String getBgColor() {
            return bgColor;
        }
    }
}
