package com.pridero.readlibrary.bean;

/**
 * Sent on EventBus by the classical-Chinese reader's menu: go to section position (0-based) of
 * the text with this title.
 */
public class EventBean {
    private int position;
    private String title;

    /**
     * position is 0-based like a ViewPager item; title must equal the text's title exactly.
     */
    public EventBean(int position, String title) {
        this.position = position;
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
