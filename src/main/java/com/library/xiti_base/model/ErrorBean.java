/*
 * Error-record model with static helpers that use Gson to parse a JSON object, whose string keys
 * map to ErrorBean arrays, into a map. One helper then keeps the first record of each txType
 * across all keys, and another returns the list under a single key. Both String-taking helpers go
 * through parserMap, so a parse failure gives an empty result rather than an exception.
 */
package com.library.xiti_base.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ErrorBean {
    private String txType;//题型
    private String title;//标题
    private String errTime;//最后错题时间 (毫秒)
    private String bid;
    private String nid;
    private String videoImg;//视频
    private int unPosition;//单元所在位置
    private String unitTitle;//单元名称
    private String errImage;
    private String ename;
    private String xq;
    private String nj;

    public ErrorBean() {
    }

    public ErrorBean(String txType, String title, String bid, String nid, String errTime, String videoImg, int unPosition, String unitTitle, String ename) {
        this.txType = txType;
        this.title = title;
        this.bid = bid;
        this.nid = nid;
        this.errTime = errTime;
        this.videoImg = videoImg;
        this.unPosition = unPosition;
        this.unitTitle = unitTitle;
        this.ename = ename;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTxType() {
        return txType;
    }

    public void setTxType(String txType) {
        this.txType = txType;
    }

    public String getErrTime() {
        return errTime;
    }

    public void setErrTime(String errTime) {
        this.errTime = errTime;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public int getUnPosition() {
        return unPosition;
    }

    public void setUnPosition(int unPosition) {
        this.unPosition = unPosition;
    }

    public String getUnitTitle() {
        return unitTitle;
    }

    public void setUnitTitle(String unitTitle) {
        this.unitTitle = unitTitle;
    }

    public String getErrImage() {
        return errImage;
    }

    public void setErrImage(String errImage) {
        this.errImage = errImage;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getXq() {
        return xq;
    }

    public void setXq(String xq) {
        this.xq = xq;
    }

    public String getNj() {
        return nj;
    }

    public void setNj(String nj) {
        this.nj = nj;
    }

    @Override
    public String toString() {
        // Prints only txType and title.
        return "ErrorBean{" +
                "txType='" + txType + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * 将数据进行解析，每种题型只取第一条
     */
    public static List<ErrorBean> parserArray(String json) {
        List<ErrorBean> beans = new ArrayList<>();
        Map<String, List<ErrorBean>> map = parserMap(json);
        List<String> type = new ArrayList<>();
        // parserMap can return null because Gson's fromJson returns null for null input, which is
        // why the result is checked here.
        if (map != null) {
            for (Map.Entry<String, List<ErrorBean>> m : map.entrySet()) {
                // A key whose JSON value is null yields a null list, and that key is skipped.
                if (m.getValue() == null) continue;
                for (ErrorBean b : m.getValue()) {
                    // The first record seen wins across all keys, in map iteration order. For
                    // example, {"a":[{txType 1},{txType 2}],"b":[{txType 1}]} yields the two
                    // records from "a". A null txType also counts as one type, since
                    // ArrayList.contains accepts null.
                    if (!type.contains(b.getTxType())) {
                        type.add(b.getTxType());
                        beans.add(b);
                    }
                }
            }
        }

        return beans;
    }

    /**
     * 将数据进行解析，每种题型只取第一条
     */
    public static List<ErrorBean> parserArray(Map<String, List<ErrorBean>> map) {
        List<ErrorBean> beans = new ArrayList<>();
        List<String> type = new ArrayList<>();
        // Makes the same selection as the String overload, but map must not be null because it is
        // iterated without a check.
        for (Map.Entry<String, List<ErrorBean>> m : map.entrySet()) {
            if (m.getValue() == null) continue;
            for (ErrorBean b : m.getValue()) {
                if (!type.contains(b.getTxType())) {
                    type.add(b.getTxType());
                    beans.add(b);
                }
            }
        }

        return beans;
    }

    /**
     * 将数据进行解析
     * Map<>
     */
    public static Map<String, List<ErrorBean>> parserMap(String json) {
        Gson gson = new Gson();//创建Gson对象
        // This map is returned only when parsing throws; on success, the map Gson builds replaces
        // it.
        Map<String, List<ErrorBean>> map = new LinkedHashMap<>();
        try {
            map = gson.fromJson(json, new TypeToken<Map<String, List<ErrorBean>>>() {
            }.getType());//解析
        } catch (Exception e) {
            // The error is logged and swallowed, so the caller gets an empty map.
            Log.d("test", "错题解析错误");
        }

        return map;
    }

    /**
     * 获取
     *
     * @param type 题型
     */
    public static List<ErrorBean> parserContent(String type, String json) {
        List<ErrorBean> beans = null;
        Map<String, List<ErrorBean>> map = parserMap(json);
        if (map != null) {
            beans = map.get(type);
        }

        // A missing key or unparsable JSON both give a new empty list, so the result is never
        // null.
        return beans == null ? new ArrayList<>() : beans;
    }
}
