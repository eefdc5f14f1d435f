/*
 * Pairs a row type constant with its BeanMulu so MuluAdapter can pick a layout through
 * getItemType. The one-argument constructor supplies a bean with an empty title, so getData is
 * non-null for rows built that way.
 */
package com.obvovik.videolearnmulu.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obvovik.videolearnmulu.bean.BeanMulu;

public class MuluItem implements MultiItemEntity {
    /**
     * These are view-type keys that MuluAdapter registers layouts for, so each value must stay
     * distinct.
     */
    public final static int TITLE = 0;
    public final static int EMPTY = 1;
    public final static int CONTENT_LONG = 2;
    public final static int CONTENT_SHORT = 3;
    public final static int CONTENT_DUIBI = 4;
    private int itemType;
    private BeanMulu data;
    public MuluItem(int itemType) {
        this.itemType = itemType;
        this.data = new BeanMulu("");
    }

    public MuluItem(int itemType,BeanMulu data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public BeanMulu getData() {
        return data;
    }
}
