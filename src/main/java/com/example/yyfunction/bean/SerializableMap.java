/*
 * Bundles the fenshuMap, hscolorMap and data collections into one Serializable holder whose
 * setters store the given references and whose getters return them.
 */
package com.example.yyfunction.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * desc : Intent通信的时候 实现序列化接口传输map字段
 */

public class SerializableMap implements Serializable {

    /**
     * Package-private, so classes in this package can read or replace these fields without the
     * accessors.
     */
    HashMap<Integer, Integer> fenshuMap;
    /**
     * Writing this object fails with NotSerializableException if any value stored here is not
     * serializable.
     */
    HashMap<String, Object> hscolorMap;
    ArrayList<TextContentBean> data;

    public HashMap<Integer, Integer> getFenshuMap() {
        return fenshuMap;
    }

    public void setFenshuMap(HashMap<Integer, Integer> fenshuMap) {
        this.fenshuMap = fenshuMap;
    }

    public HashMap<String, Object> getHscolorMap() {
        return hscolorMap;
    }

    public void setHscolorMap(HashMap<String, Object> hscolorMap) {
        this.hscolorMap = hscolorMap;
    }

    public ArrayList<TextContentBean> getData() {
        return data;
    }

    public void setData(ArrayList<TextContentBean> data) {
        this.data = data;
    }
}
