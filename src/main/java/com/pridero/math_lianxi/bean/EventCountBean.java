package com.pridero.math_lianxi.bean;

/**
 * Posted when a practice round ends: the catalogue row (its sp_tag) and its new practice count.
 */
public class EventCountBean extends EventBean {

    /**
     * position carries the row's sp_tag, not its adapter position.
     */
    private int position;
    private int count;

    public EventCountBean(int position, int count) {
        this.position = position;
        this.count = count;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }
}
