/*
 * Serializable model of one book's catalogue: a book name, tutorialNumber and a list of DataBean
 * sections, each with nid, sectionNmae and a list of AllUnitBean items. Every nested class also
 * implements Serializable, so the whole tree can be passed in a Bundle or Intent extra; any type
 * added to these fields must be serializable too. AllUnitBean carries display text and icons, VIP
 * and usability flags, progress counts and several int indexes, all exposed through plain getters
 * and setters.
 */
package com.library.xiti_base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 同一本书的目录数据
 */
public class BooksOldBean implements Serializable{


    private String bookName;
    private List<DataBean> data;

    /**
     * Kept as a String, like every identifier and count in this model.
     */
    private String tutorialNumber;//教辅一级目录


    public String getTutorialNumber() {
        return tutorialNumber;
    }

    public void setTutorialNumber(String tutorialNumber) {
        this.tutorialNumber = tutorialNumber;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One section of the book; its nid is separate from the nid of its AllUnitBean items.
     */
    public static class DataBean implements Serializable{

        private String nid;
        private String sectionNmae;
        /**
         * Stays null until setAllUnit is called, so iterate only after a null check.
         */
        private List<AllUnitBean> allUnit;

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getSectionNmae() {
            return sectionNmae;
        }

        public void setSectionNmae(String sectionNmae) {
            this.sectionNmae = sectionNmae;
        }

        public List<AllUnitBean> getAllUnit() {
            return allUnit;
        }

        public void setAllUnit(List<AllUnitBean> allUnit) {
            this.allUnit = allUnit;
        }

        /**
         * One item within a section; it carries both data read from the source and flags and
         * indexes that only setters fill.
         */
        public static class AllUnitBean implements Serializable{

            /**
             * Distinct from DataBean's nid even though both share the name.
             */
            private String nid;//视频的排序唯一id
            private String bid;//playurl的唯一id
            private String uid;//id
            /**
             * A list, so one item may carry several cover images; null when never set.
             */
            private List<String> videocover;//封面
            private String title;//标题
            private String subtitle;//副标题
            private String vip;//是否vip
            private String finishIcon;//完成了的Icon
            private String undoneIcon;//未完成的Icon
            /**
             * topicNum and currentNum are Strings, so comparing done against total needs parsing,
             * for example "3" and "10" parsed to 3 of 10.
             */
            private String topicNum;//题目数量

            /**
             * Starts as the string "0" rather than null, so an item never updated still reads as
             * zero done.
             */
            private String currentNum="0";//完成了多少题

            private String tag;//tag

            private String sxks;//时效开课

            /**
             * Defaults to 0 when never set.
             */
            private int category;//课程类别

            /**
             * Getter and setter are isKs and setKs, matching the field name.
             */
            private boolean isKs = false;//是否可以看视频

            /**
             * canuse and isKs are independent flags; nothing in this class links them.
             */
            private boolean canuse;//是否可用

            /**
             * These int indexes all default to 0, which is also a valid position, so an unset
             * value cannot be told from the first entry.
             */
            private int ksIndex;
            private int sp_tag;//视频里面的标记
            private int upostion;//这个数据位于哪个大数组的集合里面
            private int cpostion;//这个数据位于小数组的集合里面

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }


            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getVip() {
                return vip;
            }

            public void setVip(String vip) {
                this.vip = vip;
            }


            public String getFinishIcon() {
                return finishIcon;
            }

            public void setFinishIcon(String finishIcon) {
                this.finishIcon = finishIcon;
            }

            public String getUndoneIcon() {
                return undoneIcon;
            }

            public void setUndoneIcon(String undoneIcon) {
                this.undoneIcon = undoneIcon;
            }

            public String getTopicNum() {
                return topicNum;
            }

            public void setTopicNum(String topicNum) {
                this.topicNum = topicNum;
            }

            public String getCurrentNum() {
                return currentNum;
            }

            public void setCurrentNum(String currentNum) {
                this.currentNum = currentNum;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getSxks() {
                return sxks;
            }

            public void setSxks(String sxks) {
                this.sxks = sxks;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            /**
             * Returns the isKs field; the name drops the field's own prefix.
             */
            public boolean isKs() {
                return isKs;
            }

            public void setKs(boolean ks) {
                isKs = ks;
            }


            public int getKsIndex() {
                return ksIndex;
            }

            public void setKsIndex(int ksIndex) {
                this.ksIndex = ksIndex;
            }

            public int getSp_tag() {
                return sp_tag;
            }

            public void setSp_tag(int sp_tag) {
                this.sp_tag = sp_tag;
            }

            public int getUpostion() {
                return upostion;
            }

            public void setUpostion(int upostion) {
                this.upostion = upostion;
            }

            public int getCpostion() {
                return cpostion;
            }

            public void setCpostion(int cpostion) {
                this.cpostion = cpostion;
            }

            public String getNid() {
                return nid;
            }

            public void setNid(String nid) {
                this.nid = nid;
            }

            public String getBid() {
                return bid;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            public List<String> getVideocover() {
                return videocover;
            }

            public void setVideocover(List<String> videocover) {
                this.videocover = videocover;
            }

            /**
             * Returns false when setCanuse was never called.
             */
            public boolean isCanuse() {
                return canuse;
            }

            public void setCanuse(boolean canuse) {
                this.canuse = canuse;
            }
        }
    }
}
