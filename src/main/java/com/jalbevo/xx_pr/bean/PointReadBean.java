package com.jalbevo.xx_pr.bean;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One sentence of a point-read page, parsed from <nid>.json: img names the page image, x/y/w/h
 * its box on the 638x900 page, start/end its span in the chapter audio (seconds). index (place in
 * the whole chapter), child (place on its page) and rect (box on screen) are set while showing it.
 */
public class PointReadBean {

    // field names match the JSON keys read by Gson
    private String img;
    /**
     * Kept as text, as in the JSON; the box is on the 638x900 page, not in screen pixels.
     */
    private String x;
    private String y;
    private String w;
    private String h;
    private String start;
    private String end;
    private int index;
    private int child;
    /**
     * transient makes Gson skip it, so the screen box is never read from or written to JSON.
     */
    private transient Rect rect;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getW() {
        return w;
    }

    public String getH() {
        return h;
    }

    /**
     * Start of the sentence in seconds; 0 when absent or not a number.
     */
    public float startTime() {
        return seconds(start);
    }

    /**
     * End of the sentence in seconds; 0 when absent or not a number.
     */
    public float endTime() {
        return seconds(end);
    }

    /**
     * Surrounding spaces are trimmed: " 1.5" gives 1.5; empty, absent or non-numeric text gives 0.
     */
    private static float seconds(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getChild() {
        return child;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    /**
     * An empty list when the text cannot be parsed.
     */
    public static List<PointReadBean> jsonList(String string) {
        // Gson returns null for empty input and throws on malformed text; both cases end in an
        // empty list, so callers never get null.
        List<PointReadBean> list = null;
        try {
            list = new Gson().fromJson(string, new TypeToken<List<PointReadBean>>() {
            }.getType());
        } catch (Exception e) {
            Log.d("test", "解析错误:" + e.getMessage());
        }
        return list == null ? new ArrayList<PointReadBean>() : list;
    }
}
