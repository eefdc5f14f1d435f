/*
 * Holds a record's progress details. MuluAdapter fills it by parsing a score record's JSON info
 * text with Gson, then reads progress and maxProgress from it; getResult reduces the keyed score
 * map to one average.
 */
package com.pridero.mululibrary.adapter;

import java.util.Map;
import java.util.Set;

public class JinduDetailBean {
    private int schedule;
    /**
     * Keyed scores that getResult averages; may be null.
     */
    private Map<String,Double> defenMap;
    private int progress;
    private int maxProgress;
    private String scores;

    public JinduDetailBean() {
    }

    public JinduDetailBean(int schedule, Map<String, Double> defenMap, int progress, int maxProgress, String scores) {
        this.schedule = schedule;
        this.defenMap = defenMap;
        this.progress = progress;
        this.maxProgress = maxProgress;
        this.scores = scores;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public Map<String, Double> getDefenMap() {
        return defenMap;
    }

    public void setDefenMap(Map<String, Double> defenMap) {
        this.defenMap = defenMap;
    }

    /**
     * Averages the map's values, counting null values in the divisor but not in the sum: {a=80,
     * b=null, c=90} gives 170 / 3 ≈ 56.67. A null map returns 0, while an empty map gives 0.0 / 0,
     * which is NaN.
     */
    public double getResult() {
        if(defenMap == null){
            return 0;
        }
        double result = 0;
        Set<String> keySet = defenMap.keySet();
        for (String key : keySet) {
            if (defenMap.get(key) != null)
                result += defenMap.get(key);
        }
        result = result / defenMap.size();
        return result;
    }

    public void setProgress(int p){
        this.progress = p;
    }
    public int getProgress(){
        return this.progress;
    }

    public void setMaxProgress(int t){
        this.maxProgress = t;
    }
    public int getMaxProgress(){
        return this.maxProgress;
    }
    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getScores() {
        return scores;
    }
}
