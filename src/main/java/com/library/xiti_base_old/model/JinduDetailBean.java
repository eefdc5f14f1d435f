package com.library.xiti_base_old.model;

import java.util.Map;

/**
 * A lesson's saved progress, kept as JSON in the score table's info (the catalogue's
 * JinduDetailBean reads the same fields): the page reached (schedule), each page's score
 * (defenMap), the item reached (progress) of maxProgress items and the item scores ("80,0,60").
 */
public class JinduDetailBean {
    private int schedule;
    private Map<String, Double> defenMap;
    private int progress;
    private int maxProgress;
    private String scores;

    /**
     * With this constructor, progress and maxProgress stay 0 and scores stays null.
     */
    public JinduDetailBean(int schedule, Map<String, Double> defenMap) {
        this.schedule = schedule;
        this.defenMap = defenMap;
    }

    public JinduDetailBean(int schedule, Map<String, Double> defenMap, int progress, int maxProgress, String scores) {
        this(schedule, defenMap);
        this.progress = progress;
        this.maxProgress = maxProgress;
        this.scores = scores;
    }

    public int getSchedule() {
        return schedule;
    }

    public Map<String, Double> getDefenMap() {
        return defenMap;
    }

    public void setDefenMap(Map<String, Double> defenMap) {
        // The map is stored as given, not copied, so later changes to it show here.
        this.defenMap = defenMap;
    }

    public int getProgress() {
        return progress;
    }

    public String getScores() {
        return scores;
    }

    /**
     * The pages' mean score; a page without a score counts as 0, and no pages give 0.
     */
    public double getResult() {
        if (defenMap == null || defenMap.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (Double value : defenMap.values()) {
            if (value != null) {
                sum += value;
            }
        }
        // Null values still count in the size: {80, 60, null} gives 140 / 3 = 46.67.
        return sum / defenMap.size();
    }
}
