/*
 * Maps each question type to a string code from "0" to "20". Codes "2" through "12" have no
 * constant here, and getType returns the code.
 */
package com.library.xiti_base_old.model;

/**
 * 单个课件的题型
 */
public enum EnumType {
    empty("0"),
    kanban("1"),
    reRead("13"),
    learnWord("14"),
    LooKWrite("15"),
    SayDrag("16"),
    LooKRead("17"),
    ListenMatch("18"),
    ListenChoose("19"),
    SpokenLanguage("20");

    private String type;

    EnumType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
