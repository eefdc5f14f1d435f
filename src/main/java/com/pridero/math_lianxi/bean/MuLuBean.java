/*
 * A mutable row model for the exercise catalogue list. Setters fill it from the unit and exercise
 * data, and getItemType hands the type field to the multi-item adapter so it can pick the header
 * or the exercise layout. It holds no logic, and every field keeps its Java default (0, false or
 * null) until it is set.
 */
package com.pridero.math_lianxi.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the exercise catalogue: a unit header (type 0) or an exercise (type 1) with its ids,
 * example, question count and how often it was practised.
 */
public class MuLuBean implements MultiItemEntity {
    private int type;
    private String title;
    private boolean canuse;
    /**
     * Index of the row's unit in the list of unit titles.
     */
    private int tag;
    private int cPosition;
    private String example;
    private int category;
    private String nid;
    private String cid;
    /**
     * Kept as a String, so compare it with equals rather than ==; it is null until setIsFree is
     * called.
     */
    private String isFree;
    private int number;
    /**
     * EventCountBean's comment identifies a row by this value when a new practice count is posted.
     */
    private int sp_tag;
    private boolean select;
    private int index;
    /**
     * Practice count; it is 0 until setCount is called.
     */
    private int count;

    /**
     * This is the MultiItemEntity hook. There is no getType, so setType and this method are the
     * only way in and out of the type field.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCanuse() {
        return canuse;
    }

    public void setCanuse(boolean canuse) {
        this.canuse = canuse;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getcPosition() {
        return cPosition;
    }

    public void setcPosition(int cPosition) {
        this.cPosition = cPosition;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSp_tag() {
        return sp_tag;
    }

    public void setSp_tag(int sp_tag) {
        this.sp_tag = sp_tag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
