/*
 * Question-type enum whose constants carry string codes "0" through "6", returned by getType. The
 * lone semicolon ends the constant list.
 */
package com.library.xiti_base_old.model;

/**
 * 单个课件的题型
 */
public enum EnumType2 {
    empty("0"),
    kanban_hassound("1"),
    sound_and_record("2"),
    soundlist_and_multichoice("3"),
    sound_and_singlechoice("4"),
    write_word("5"),
    drag_word("6"),

    ;

    private String type;

    EnumType2(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
