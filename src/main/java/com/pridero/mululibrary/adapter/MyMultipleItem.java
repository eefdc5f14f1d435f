/*
 * Pairs one directory entry with the row type code that MuluAdapter uses to choose its layout and
 * binding.
 */
package com.pridero.mululibrary.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pridero.mululibrary.bean.MyUsBean;

public class MyMultipleItem implements MultiItemEntity {
    /**
     * Each code must stay distinct, since the adapter maps one code to one layout; the numeric
     * order carries no meaning.
     */
    public static final int TITLE = 0;
    public static final int CONTENT = 1;
    public static final int DIVIDER = 2;
    public static final int CONTENT_IMG = 4;
    public static final int TITLE_IMG = 3;
    public static final int BG_TITLE = 5;
    public static final int BOTTOM = 6;

    private int itemType;
    private MyUsBean data;

    public MyMultipleItem(int itemType, MyUsBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MyUsBean getData(){
        return data;
    }
}
