/*
 * Pairs an int index with a list of keyBoardEditText objects, with getters, setters and a toString
 * listing both.
 */
package com.library.xiti_base.bean;

import com.library.xiti_base.keyboard.keyBoardEditText;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance needs every keyBoardEditText in lists to be serializable as well.
 */
public class IndexEditBean implements Serializable {

    private int index;
    //数据
    private List<keyBoardEditText> lists;

    /**
     * Leaves index at 0 and lists null.
     */
    public IndexEditBean() {
    }

    public IndexEditBean(int index, List<keyBoardEditText> lists) {
        this.index = index;
        this.lists = lists;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<keyBoardEditText> getLists() {
        return lists;
    }

    public void setLists(List<keyBoardEditText> lists) {
        this.lists = lists;
    }

    @Override
    public String toString() {
        // Each element of lists is printed through its own toString.
        return "IndexEditBean{" +
                "index=" + index +
                ", lists=" + lists +
                '}';
    }
}
