package com.example.yyfunction.bean;

import java.io.Serializable;

/**
 * One row of a catalogue list with sticky headers: the row's data, its item type (1 a row, 2 a
 * header that sticks to the top) and the header name it belongs under.
 */
public class StickyHeadEntity<T> implements Serializable {
    /**
     * All fields are final, so a row's type and header can't change. Build a new entity to move a
     * row.
     */
    private final T data;
    private final int itemType;
    private final String stickyHeadName;

    public StickyHeadEntity(T data, int itemType, String stickyHeadName) {
        this.data = data;
        this.itemType = itemType;
        this.stickyHeadName = stickyHeadName;
    }

    public T getData() {
        return data;
    }

    public int getItemType() {
        return itemType;
    }

    public String getStickyHeadName() {
        return stickyHeadName;
    }
}
