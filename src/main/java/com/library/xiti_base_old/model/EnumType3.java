/*
 * Question-type enum whose constants carry string codes "1" through "7", returned by getType; it
 * has no "0" constant.
 */
package com.library.xiti_base_old.model;

/**
 * 题型
 */
public enum EnumType3 {
    record("1"),
    pic_answer("2"),
    pic_copyanswer("3"),
    multichoice_contains("4"),
    multichoice_nocontains("5"),
    singlechoice_hear("6"),
    classify("7");

    private String type;

    EnumType3(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
