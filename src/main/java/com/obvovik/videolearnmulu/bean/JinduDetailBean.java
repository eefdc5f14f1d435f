/*
 * Carries a schedule value and a map of named scores; getResult averages those scores.
 */
package com.obvovik.videolearnmulu.bean;

import java.util.Map;

public class JinduDetailBean {
    private int schedule;
    private Map<String,Double> defenMap;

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

    public double getResult() {
        // A null or empty map returns 0.0 before the division, which keeps the result away from
        // 0/0.
        if(defenMap==null || defenMap.isEmpty())return 0.0;
        double result = 0.0;
        for (String s : defenMap.keySet()) {
            // A null score adds nothing but still counts in the divisor, so {a=80, b=null} gives
            // 80 / 2 = 40.0.
            if(defenMap.get(s)!=null) {
                result += defenMap.get(s);
            }
        }
        return result/defenMap.size();
    }
}
