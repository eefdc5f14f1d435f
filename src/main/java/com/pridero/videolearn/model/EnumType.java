package com.pridero.videolearn.model;

/**
 * 视频课件卡片的类型: the "type" codes of a lesson's cards, each read as its own ItemData class.
 */
public enum EnumType {
    /**
     * Codes are strings, matched as the JSON gives them, "0" to "4".
     */
    empty("0"),
    kanban_hassound("1"),
    sound_and_record("2"),
    soundlist_and_multichoice("3"),
    sound_and_singlechoice("4");

    private String type;

    EnumType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
