/*
 * Pairs a tiXing string with a list of ItemDataBase entries. The list is stored as passed, without
 * copying, and both fields stay null after the empty constructor.
 */
package com.library.xiti_base.model;

import java.util.List;

public class AlternativeBean {
    private String tiXing;
    private List<ItemDataBase> list;

    public AlternativeBean(String tiXing, List<ItemDataBase> list) {
        this.tiXing = tiXing;
        this.list = list;
    }

    public AlternativeBean() {
    }

    public String getTiXing() {
        return tiXing;
    }

    public void setTiXing(String tiXing) {
        this.tiXing = tiXing;
    }

    public List<ItemDataBase> getList() {
        return list;
    }

    public void setList(List<ItemDataBase> list) {
        this.list = list;
    }
}
