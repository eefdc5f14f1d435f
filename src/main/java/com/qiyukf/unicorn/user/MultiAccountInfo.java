/*
 * Plain holder pairing a title with a list of member strings; the setter keeps the given list
 * reference and the getter returns that same list.
 */
package com.qiyukf.unicorn.user;

import java.util.List;

public class MultiAccountInfo {
    private String title;
    private List<String> members;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getMembers() {
        return members;
    }

    public void setMembers(List<String> members) {
        this.members = members;
    }
}
