/*
 * Pairs an int schedule with a map of per-item scores and derives their mean in getResult.
 */
package com.library.xiti_base.model;

import java.util.Map;

/**
 * 缓存单元这一次做题的完成度和每道题的得分
 */
public class JinduDetailBean {

    private int schedule; //进度
    private Map<String, Double> defenMap;  //每道题的得分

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
     * Null entries add nothing but still count in the divisor: {a=80, b=null, c=100} gives 180/3 =
     * 60. A null or empty map returns 0 rather than dividing by zero.
     */
    public double getResult() {
        if (defenMap == null || defenMap.isEmpty()) {
            return 0;
        }

        double sum = 0;
        for (String tid : defenMap.keySet()) {
            if (defenMap.get(tid) != null) {
                sum += defenMap.get(tid);
            }
        }
        return sum / defenMap.size();
    }

}
