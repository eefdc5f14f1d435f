/*
 * Holds one entry read from JSON, with the string fields d, mp3 and t. It also turns a JSON array
 * string into a list of such entries using Gson.
 */
package com.jalbevo.xx_pr.bean;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MuLuBean implements Serializable {

    // field names match the JSON keys read by Gson
    private String d;
    private String mp3;
    private String t;

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }
    /**
     * When Gson throws on malformed input, the method returns the initial empty list. A null or
     * empty input string makes Gson return null without throwing, so callers can receive null.
     */
    public static List<MuLuBean> jsonList(String string) {
        List<MuLuBean> messageList = new ArrayList<MuLuBean>();
        try {
            Gson gson = new Gson();
            messageList = gson.fromJson(string, new TypeToken<List<MuLuBean>>() {
            }.getType());
        } catch (Exception e) {
            Log.d("test", "解析错误:" + e.getMessage());
        }
        return messageList;
    }
}
