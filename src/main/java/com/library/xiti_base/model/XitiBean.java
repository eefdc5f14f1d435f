package com.library.xiti_base.model;

/**
 * One question of the question service's answer: its id and its content (itemDatas), whose class
 * follows its "lx" type (choice or fill-in).
 */
public class XitiBean {
    private String id;
    /**
     * Declared as the base class so a parser keyed on "lx" can fill it with the matching subclass.
     */
    private ItemDataBase itemDatas;

    public String getId() {
        return id;
    }

    public ItemDataBase getItemDatas() {
        return itemDatas;
    }
}
