package com.library.xiti_base.model;

/**
 * Question type codes. Some are "QD-" strings and others are plain numbers, so compare codes as
 * strings.
 */
public enum EnumType {
    choiceMore("QD-01"),  //选择题
    choiceOne("QD-02"),  //选择题 单选
    choiceImgOne("QD-04"),  //选择题 单选 图片
    fill_blank("QD-05"),  //数学填空题
    choiceImgMore("QD-06"),  //选择题 多选 图片
    drag("3"),  //拖动,
    pair("12"),  //拖动
    ;
    private String type;

    EnumType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
