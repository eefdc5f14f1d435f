/*
 * Extends ItemDataBase with three static nested beans. ItemBlankContentData adds a list of
 * BlanksItem pieces and a formula string to BaseContentData. Each BlanksItem holds its words, a
 * blank flag, the user's answer and a map of BlankAnswer lists keyed by string. BlankAnswer pairs
 * a position with a word. None of them checks its input, so keeping the lists consistent is left
 * to callers.
 */
package com.library.xiti_base.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds no fields or methods of its own; it only groups the nested types and inherits everything
 * else from ItemDataBase.
 */
public class ItemDataBlanks extends ItemDataBase implements Serializable {

    /**
     * Static nested, so unlike the inner classes of ItemDataBase it can be created without an
     * outer instance.
     */
    public static class ItemBlankContentData extends BaseContentData implements Serializable {
        private List<BlanksItem> blanksItems;
        private String formula;


        public ItemBlankContentData() {
        }

        /**
         * Passes the text and picture fields up to BaseContentData and stores blanksItems as
         * given; formula stays null here and can only be set through setFormula.
         */
        public ItemBlankContentData(int textType, String text, List<PicOneItem> picUrlList, List<BlanksItem> blanksItems) {
            super(textType, text, picUrlList);
            this.blanksItems = blanksItems;
        }


        public List<BlanksItem> getBlanksItems() {
            return blanksItems;
        }

        public void setBlanksItems(List<BlanksItem> blanksItems) {
            this.blanksItems = blanksItems;
        }

        public String getFormula() {
            return formula;
        }

        public void setFormula(String formula) {
            this.formula = formula;
        }

        @Override
        public String toString() {
            return super.toString() + "  ItemBlankContentData{" +
                    "blanksItems=" + blanksItems +
                    "formula=" + formula +
                    '}';
        }
    }

    /**
     * Implements MultiItemEntity from BaseRecyclerViewAdapterHelper, whose multi-type adapter
     * reads getItemType to choose a layout for each entry. No constructor sets itemType, so it
     * stays 0 until setItemType is called; type is a separate field.
     */
    public static class BlanksItem implements Serializable, MultiItemEntity {
        private String words;
        private boolean isBlank;
        private int type = 0;
        private String tabType = "0";
        private int itemType = 0;
        private String ownAnswer;  //用户答案
        /**
         * Starts as an empty HashMap, so getAnswerMap needs no null check unless setAnswerMap
         * stores null. The getter returns this same map, so changes made through it change the
         * item.
         */
        private Map<String, List<BlankAnswer>> answerMap = new HashMap<>();
        private String width;
        private String height;
        private String company;

        public BlanksItem() {
        }

        public BlanksItem(String words) {
            this.words = words;
        }

        public BlanksItem(String words, int type) {
            this.words = words;
            this.type = type;
        }

        /**
         * The only constructor that sets width and height; the others leave them null, and no
         * constructor sets company.
         */
        public BlanksItem(String words, int type, String width, String height) {
            this.words = words;
            this.type = type;
            this.width = width;
            this.height = height;
        }

        /**
         * Constructors that do not take isBlank leave it false.
         */
        public BlanksItem(String words, boolean isBlank) {
            this.words = words;
            this.isBlank = isBlank;
        }

        public BlanksItem(String words, boolean isBlank, int type) {
            this.words = words;
            this.isBlank = isBlank;
            this.type = type;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public boolean isBlank() {
            return isBlank;
        }

        public void setBlank(boolean blank) {
            isBlank = blank;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTabType() {
            return tabType;
        }

        public void setTabType(String tabType) {
            this.tabType = tabType;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getOwnAnswer() {
            return ownAnswer;
        }

        public void setOwnAnswer(String ownAnswer) {
            this.ownAnswer = ownAnswer;
        }


        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public Map<String, List<BlankAnswer>> getAnswerMap() {
            return answerMap;
        }

        public void setAnswerMap(Map<String, List<BlankAnswer>> answerMap) {
            this.answerMap = answerMap;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        /**
         * Leaves out ownAnswer, answerMap, width and height, so two items can print the same while
         * holding different answers or sizes.
         */
        @Override
        public String toString() {
            return "BlanksItem{" +
                    "words='" + words + '\'' +
                    ", isBlank=" + isBlank +
                    ", type=" + type +
                    ", tabType='" + tabType + '\'' +
                    ", itemType=" + itemType +
                    ", company=" + company +
                    '}';
        }
    }

    /**
     * The two-argument constructor leaves isEdit false, the same as the no-argument one; only the
     * three-argument form or setEdit changes it.
     */
    public static class BlankAnswer implements Serializable {
        private int position;
        private String word;
        private boolean isEdit = false;

        public BlankAnswer() {
        }

        public BlankAnswer(int position, String word) {
            this.position = position;
            this.word = word;
        }

        public BlankAnswer(int position, String word, boolean isEdit) {
            this.position = position;
            this.word = word;
            this.isEdit = isEdit;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        @Override
        public String toString() {
            return "BlankAnswer{" +
                    "position=" + position +
                    ", word='" + word + '\'' +
                    ", isEdit=" + isEdit +
                    '}';
        }
    }
}
