/*
 * Holds one record item together with the score and content produced for it, plus an isYB flag; it
 * has no behavior beyond its constructors and accessors.
 */
package com.pridero.videolearn.model;

public class BeanRecord {

    private ItemDataRecord.RecordItem item;//原数据
    private int                       score;//评测分数
    private String                    recordContent;//评测内容
    /**
     * False unless passed to the four-argument constructor or set with setYB.
     */
    private boolean isYB = false;

    public BeanRecord() {

    }

    public BeanRecord(ItemDataRecord.RecordItem item, int score, String recordContent,
                      boolean isYB) {
        this.item = item;
        this.score = score;
        this.recordContent = recordContent;
        this.isYB = isYB;
    }

    public void setYB(boolean YB) {
        isYB = YB;
    }

    public boolean isYB() {
        return isYB;
    }

    public ItemDataRecord.RecordItem getItem() {
        return item;
    }

    public void setItem(ItemDataRecord.RecordItem item) {
        this.item = item;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }
}
