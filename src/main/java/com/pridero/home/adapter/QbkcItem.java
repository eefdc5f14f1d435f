/*
 * Wraps one list row for the multi-type adapters: an integer type that picks the row layout and
 * span, the QbkcRvBean payload the row binds, and an optional index.
 */
package com.pridero.home.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pridero.home.bean.QbkcRvBean;

public class QbkcItem implements MultiItemEntity {

    /**
     * Used both as adapter item types and as layout keys; CR2Fragment passes a group's column
     * value straight in as the type, so each column must equal one of these constants.
     */
    public static final int TITLE = 0;
    public static final int ITEM = 1;
    public static final int ITEM_C2 = 2;
    public static final int ITEM_C3 = 3;
    public static final int ITEM_C3L = 4;

    private int itemType;
    private QbkcRvBean data;
    /**
     * Stays 0 when the two-argument constructor is used.
     */
    private int index;//是该tyoe的第几个

    public QbkcItem(int itemType, QbkcRvBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    public QbkcItem(int itemType, QbkcRvBean data,int index) {
        this.itemType = itemType;
        this.data = data;
        this.index=index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public QbkcRvBean getData() {
        return data;
    }

}
