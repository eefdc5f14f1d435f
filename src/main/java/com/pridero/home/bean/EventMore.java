/*
 * Event object carrying a single MoreEnum value, which can be read and replaced through its getter
 * and setter.
 */
package com.pridero.home.bean;

public class EventMore {

    private MoreEnum more;

    public EventMore(MoreEnum more) {
        this.more = more;
    }

    public MoreEnum getMore() {
        return more;
    }

    public void setMore(MoreEnum more) {
        this.more = more;
    }
}
