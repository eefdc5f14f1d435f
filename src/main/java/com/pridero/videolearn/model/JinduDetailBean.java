/*
 * Holds a schedule number and a map of scores by key, and derives an average score from that map.
 */
package com.pridero.videolearn.model;

import java.util.Map;

public class JinduDetailBean {

    /**
     * schedule : 0
     * defenMap : {}
     */

    private int                schedule;
    private Map<String, Double> defenMap;

    public JinduDetailBean() {

    }

    public JinduDetailBean(int schedule, Map<String, Double> defenMap) {
        this.schedule = schedule;
        this.defenMap = defenMap;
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
     * 获取本视频的平均得分
     */
    public double getResult() {
        // A null or empty map gives 0, which also avoids dividing by zero.
        if (defenMap == null || defenMap.isEmpty()) {
            return 0;
        }
        double allresult = 0;
        for (String key : defenMap.keySet()) {
            if (defenMap.get(key) != null) {
                allresult += defenMap.get(key);
            }
        }
        // Null values add nothing but still count in the divisor, so {a: 80, b: null} gives 80 / 2
        // = 40.
        return allresult / defenMap.size();
    }
}
