package com.pridero.ky_xt.bean;

import java.io.Serializable;

/**
 * A lesson's saved state in the spoken-exercise menu: the last item reached (progress, counted
 * from 0), the number of items (maxProgress) and the item scores ("80,60,...").
 */
public class MenuBean implements Serializable {
    /**
     * These are floats, though they count items. Progress 2 with maxProgress 5 means the third of
     * five items.
     */
    private float progress;
    private float maxProgress;
    private String scores;

    public float getProgress() {
        return progress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public String getScores() {
        return scores;
    }
}
