package com.pridero.math_lianxi.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One practice question: the text left and right of the answer box, the expected answer and what
 * the user typed ("?" while unanswered). Passed between the practice and result screens.
 */
public class MentalArithmeticBean implements MultiItemEntity, Serializable {
    /**
     * Every field must stay a serializable type, because the bean is passed between screens as
     * Serializable.
     */
    private String left_q;
    private String right_q;
    private String answer;
    /**
     * Starts as "?" so an unanswered question shows a mark instead of null.
     */
    private String myAnswer = "?";
    private boolean isRight;
    private boolean showAnser;
    private boolean select;
    /**
     * 0 = question row, 1 = the blank footer under the last question.
     */
    private int itemType;

    public String getLeft_q() {
        return left_q;
    }

    public void setLeft_q(String left_q) {
        this.left_q = left_q;
    }

    public String getRight_q() {
        return right_q;
    }

    public void setRight_q(String right_q) {
        this.right_q = right_q;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public boolean isShowAnser() {
        return showAnser;
    }

    public void setShowAnser(boolean showAnser) {
        this.showAnser = showAnser;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getItemType() {
        // MultiItemEntity lets a multi-type adapter pick the row layout from this value, so only 0
        // and 1 are expected.
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
