/*
 * Holds one item's data as a Java-serializable bean, with two nested inner classes under zw that
 * carry a list of entries, each pairing an int type with a text. Access is only through plain
 * getters and setters, and nothing is validated or derived, so nulls pass through unchanged.
 */
package com.library.xiti_base.model;

import java.io.Serializable;
import java.util.List;

public class ItemDataBase implements Serializable {
    private String videoImg;
    private String lx;
    private String startTime;
    private String tid;
    private String id;
    /**
     * Marked transient, so Java serialization skips it: a copy restored from a stream has count 0
     * until setCount is called again.
     */
    private transient int count;
    private ItemZwContent zw;
    private String info;
    private String keytype;
    /**
     * Also transient, so it is null after deserialization and must be rebuilt with setContentData
     * before it is read.
     */
    private transient List<BaseContentData> contentData;


    /**
     * Not transient, so its value survives serialization; it stays false unless setDuan(true) is
     * called.
     */
    private boolean isDuan = false;

    public List<BaseContentData> getContentData() {
        return contentData;
    }

    public void setContentData(List<BaseContentData> contentData) {
        this.contentData = contentData;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isDuan() {
        return isDuan;
    }

    public void setDuan(boolean duan) {
        isDuan = duan;
    }

    public ItemZwContent getZw() {
        return zw;
    }

    public void setZw(ItemZwContent zw) {
        this.zw = zw;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeytype() {
        return keytype;
    }

    public void setKeytype(String keytype) {
        this.keytype = keytype;
    }

    /**
     * Prints the transient fields too, so output taken before and after a serialization round trip
     * can differ in count and contentData.
     */
    @Override
    public String toString() {
        return "ItemDataBase{" +
                "videoImg='" + videoImg + '\'' +
                ", lx='" + lx + '\'' +
                ", startTime='" + startTime + '\'' +
                ", tid='" + tid + '\'' +
                ", id='" + id + '\'' +
                ", count=" + count +
                ", zw=" + zw +
                ", info='" + info + '\'' +
                ", keytype='" + keytype + '\'' +
                ", isDuan=" + isDuan +
                ", contentData=" + contentData +
                '}';
    }

    /**
     * A non-static inner class: each instance keeps a hidden reference to the ItemDataBase that
     * created it, so it can only be built as outer.new ItemZwContent(), and serializing it also
     * writes that outer object.
     */
    public class ItemZwContent implements Serializable {
        private String bt;
        private List<ItemPContent> p;

        public String getBt() {
            return bt;
        }

        public void setBt(String bt) {
            this.bt = bt;
        }

        public List<ItemPContent> getP() {
            return p;
        }

        public void setP(List<ItemPContent> p) {
            this.p = p;
        }

        @Override
        public String toString() {
            return "ItemZwContent{" +
                    "bt='" + bt + '\'' +
                    ", p=" + p +
                    '}';
        }

        /**
         * Also an inner class, one level deeper: creating it needs an ItemZwContent instance, and
         * it keeps a reference to that instance, which serialization follows as well.
         */
        public class ItemPContent implements Serializable {
            private int type;
            private String info;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            @Override
            public String toString() {
                return "ItemPContent{" +
                        "type=" + type +
                        ", info='" + info + '\'' +
                        '}';
            }
        }
    }


}
