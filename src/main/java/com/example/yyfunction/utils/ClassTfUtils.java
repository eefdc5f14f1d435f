/*
 * Flattens a JSON array of sentence groups into one ordered list of TextContentBean, one entry per
 * inner sentence, with running character offsets that start from the caller's startIndex and
 * allIndex. Both builders parse the groups with jsonToList, and getChineseKw also reads the raw
 * array with org.json for its keyword and time fields. The first sentence of each group gets a
 * numbered title built from the group's t value.
 */
package com.example.yyfunction.utils;

import com.example.yyfunction.bean.SpokenTextBean;
import com.example.yyfunction.bean.TextContentBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ 微软英语类型转换
 */

public class ClassTfUtils {
    /**
     * 获取期初数据
     *
     * @param josnDatas
     */
    public static List<TextContentBean> getEnglishKw(String josnDatas, int startIndex, int allIndex) {
        List<TextContentBean> contentBeans = new ArrayList<>();
        // Groups are beans[j] and their sentences are beans[j].getN(); an empty group adds no
        // entries and also takes no title number.
        List<SpokenTextBean> beans = jsonToList(josnDatas, SpokenTextBean.class);
        int title = 0;
        for (int j = 0; j < beans.size(); j++) {
            for (int z = 0; z < beans.get(j).getN().size(); z++) {
                String ch = beans.get(j).getN().get(z).getCh();
                String en = beans.get(j).getN().get(z).getEn();
                TextContentBean contentBean = new TextContentBean();
                contentBean.setpTime(beans.get(j).getPtime());
                contentBean.setStartIndex(startIndex);
                // Each sentence spans from startIndex to startIndex plus its English length, and
                // the next sentence starts where this one ends: from 10 with "Hello" the span is
                // 10 to 15, and the next starts at 15.
                contentBean.setEndIndex(startIndex + en.length());
                allIndex += en.length();
                allIndex += ch.length();
                // allIndex grows by the length of both texts, so with allIndex 0, en "Hi" and a ch
                // of 3 characters, the stored value is 5.
                contentBean.setAllIndex(allIndex);
                startIndex += en.length();
                contentBean.setEn(en);
                contentBean.setCh(ch);
                contentBean.setTime(beans.get(j).getN().get(z).getTime());
                if (z == 0) {
                    title++;
                    contentBean.setTitle(title + ".  " + beans.get(j).getT());
                }
                contentBeans.add(contentBean);
            }
        }
        return contentBeans;
    }

    public static List<TextContentBean> getChineseKw(String josnDatas, int startIndex, int allIndex
    ) throws JSONException {
        List<TextContentBean> contentBeans = new ArrayList<>();
        List<SpokenTextBean> beans = jsonToList(josnDatas, SpokenTextBean.class);
        JSONArray array = new JSONArray(josnDatas);
        int title = 0;
        for (int z = 0; z < array.length(); z++) {
            // The group's sentence list is looked up by z, the same index as the Gson-parsed beans.
            JSONArray array1 = array.optJSONObject(z).optJSONArray("n");
            for (int j = 0; j < array1.length(); j++) {
                JSONObject object = array1.optJSONObject(j);
                String en = object.optString("kw");
                // The sentence's own time goes into pTime, while getEnglishKw copies the group's
                // ptime; a missing field gives NaN.
                float ptime = (float) object.optDouble("time");
                TextContentBean contentBean = new TextContentBean();
                contentBean.setpTime(ptime);
                contentBean.setStartIndex(startIndex);
                contentBean.setEndIndex(startIndex + en.length());
                // Only the keyword length counts toward allIndex here, and no ch text is set.
                allIndex += en.length();
                contentBean.setAllIndex(allIndex);
                startIndex += en.length();
                contentBean.setEn(en);
                contentBean.setTime(beans.get(z).getN().get(j).getTime());
                if (j == 0) {
                    title++;
                    contentBean.setTitle(title + ".  " + beans.get(z).getT());
                }
                contentBeans.add(contentBean);
            }
        }
        return contentBeans;
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        // The input must be a top-level JSON array, or getAsJsonArray throws
        // IllegalStateException; each element is mapped to cls separately.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }
}
