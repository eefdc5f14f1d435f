/*
 * Picks random question ids from a JSON array of rules. jsonParseBean reads each array element
 * twice: once as a TiMuTypeBean for tid and count, and once as a raw JSONObject whose other keys
 * give the number of questions each type holds. It expands every rule into ids of the form
 * "type_tN" using randomNumber, and returns all of them as one JSON string array. If anything
 * fails to parse, it returns the input string unchanged.
 */
package com.library.xiti_base.bean;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按题型随机抽取题目。
 * tid为单个题型时，从该题型中随机抽取count道题；
 * tid为用";"分隔的多个题型时，若题型数多于count则随机选出count个题型，
 * 且tid含"*"时，每个题型按"题型*题数"抽取题数（缺省为1）。
 */
public class TiMuTypeBean implements Serializable {

    //题型id
    private String tid;
    //题目数量
    private String count;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "TiMuTypeBean{" +
                "tid='" + tid + '\'' +
                ", count='" + count + '\'' +
                '}';
    }

    /**
     * Example element {"tid":"a*2;b","count":"1","a":"10","b":"4"}. Two types exceed count 1, so
     * one is kept at random. If "a*2" is kept, two distinct indices from 0–9 give ids such as
     * "a_t7" and "a_t2". If "b" is kept, one index from 0–3 is drawn.
     */
    public static String jsonParseBean(String oldJson){
        try {
            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray(oldJson);
            List<String> listStrTemp = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                TiMuTypeBean bean = gson.fromJson(jsonArray.optString(i), new TypeToken<TiMuTypeBean>() {}.getType());
                if(bean == null) continue;
                List<String> listStrTemp1 = new ArrayList<>();
                if(bean.getTid().contains(";")){
                    String[] tids =bean.getTid().split(";");
                    // In the multi-type case, count limits how many types are kept, not how many
                    // questions are drawn.
                    if(tids.length > Integer.parseInt(bean.getCount())){
                        //随机
                        List<Integer> listId = randomNumber(Integer.parseInt(bean.getCount()),tids.length);
                        String[] tidsTemp = new String[listId.size()];
                        for (int i1 = 0; i1 < listId.size(); i1++) {
                            tidsTemp[i1] = tids[listId.get(i1)];
                        }
                        tids = tidsTemp;
                    }
                    // Each entry "type*n" asks for n questions of that type, and a missing or
                    // empty n counts as 1.
                    if(bean.getTid().contains("*")){
                        for (int k = 0; k < tids.length; k++) {
                            String[] typeAndCount = tids[k].split("\\*");
                            int numberCount = 1;
                            if(typeAndCount.length > 1 && !TextUtils.isEmpty(typeAndCount[1])){
                                numberCount = Integer.parseInt(typeAndCount[1]);
                            }
                            // A type with no key in the object gives an empty string and is
                            // skipped.
                            String count = jsonObject1.optString(typeAndCount[0]);
                            if(!TextUtils.isEmpty(count)){
                                List<Integer> listId = randomNumber(numberCount,Integer.parseInt(count));
                                for (int i1 = 0; i1 < listId.size(); i1++) {
                                    double random = Math.random();
                                    // Each id is inserted at a random index in [0, size). The
                                    // first lands at 0, and later ones never go at the very end,
                                    // which mixes the types within this rule.
                                    listStrTemp1.add((int) (listStrTemp1.size() * random),typeAndCount[0]+"_t"+listId.get(i1));
                                }
                            }
                        }
                    }
                }else{
                    //单个题型，只随机题目
                    String count = jsonObject1.optString(bean.getTid());
                    // A missing key gives "" here, so parseInt throws and control jumps to the
                    // catch.
                    List<Integer> listId = randomNumber(Integer.parseInt(bean.getCount()),Integer.parseInt(count));
                    for (int j = 0; j < listId.size(); j++) {
                        listStrTemp1.add(bean.getTid()+"_t"+listId.get(j));
                    }
                }
                listStrTemp.addAll(listStrTemp1);
            }
            return   gson.toJson(listStrTemp);
        }catch (Exception e){
            // On any exception the caller receives oldJson itself rather than a list of ids.
            Log.d("test","解析错误"+e.toString());
        }
            return oldJson;
    }

    /**从[0,numberMaxRange)范围内取numberCount个不相同的随机数，并打乱顺序
     * @param numberCount 返回随机数个数
     * @param numberMaxRange 随机数范围上限（不含）
     */
    private static List<Integer> randomNumber(int numberCount, int numberMaxRange) {
        // Draws without replacement from 0..numberMaxRange-1. If numberCount exceeds the range,
        // the whole range comes back shuffled, so randomNumber(5,3) returns a permutation of 0, 1,
        // 2. A range of zero or less gives an empty list.
        List<Integer> numLis = new ArrayList<>();
        List<Integer> list1 = new ArrayList<>();
        for (int j = 0; j < numberMaxRange; j++) {
            list1.add(j);
        }
        while (numberCount > numLis.size() && !list1.isEmpty()) {
            int i = (int)(Math.random() * list1.size());
            if(i < list1.size()) {
                numLis.add( list1.get(i));
                list1.remove(i);
            }
        }
        //乱序
        Collections.shuffle(numLis);
        return numLis;
    }
}
