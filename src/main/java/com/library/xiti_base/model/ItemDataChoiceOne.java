/*
 * Adds option data to ItemDataBase. ItemChoiceContentData extends BaseContentData with a list of
 * ChoiceOneItem entries. Each ChoiceOneItem holds its text in val, a string istrue, a selection
 * flag and optional size strings. isTag is the only derived value, turning istrue into a boolean.
 */
package com.library.xiti_base.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Adds nothing of its own; it groups the two static nested types under ItemDataBase.
 */
public class ItemDataChoiceOne extends ItemDataBase implements Serializable {


    public static class ItemChoiceContentData extends BaseContentData implements Serializable {

        private List<ChoiceOneItem> ChoiceOneItem;

        public ItemChoiceContentData() {
        }

        /**
         * Forwards text type, text and pictures to BaseContentData and keeps the option list as
         * passed, without copying it.
         */
        public ItemChoiceContentData(int textType, String text, List<PicOneItem> picUrlList, List<ChoiceOneItem> choiceItems) {
            super(textType, text, picUrlList);
            this.ChoiceOneItem = choiceItems;
        }


        public List<ChoiceOneItem> getChoiceOneItem() {
            return ChoiceOneItem;
        }

        public void setChoiceOneItem(List<ChoiceOneItem> choiceOneItem) {
            ChoiceOneItem = choiceOneItem;
        }

        @Override
        public String toString() {
            return "ContentDataItem{" +
                    ", ChoiceOneItem=" + ChoiceOneItem +
                    '}';
        }
    }


    /**
     * 选择题选项类
     */
    public static class ChoiceOneItem implements Serializable, MultiItemEntity {

        private String val;
        private String istrue;
        private int itemType = 0;
        private int type = 0;
        /**
         * No constructor sets it, so every option starts unselected until setSelect(true) is
         * called.
         */
        private boolean isSelect;
        private String width;
        private String height;
        private String company;

        public ChoiceOneItem() {
        }

        public ChoiceOneItem(String val) {
            this.val = val;
        }

        public ChoiceOneItem(String val, String istrue) {
            this.val = val;
            this.istrue = istrue;
        }

        /**
         * This form sets itemType, which the adapter reads through getItemType, and leaves type at
         * 0; only the four-argument form sets both.
         */
        public ChoiceOneItem(String val, String istrue, int itemType) {
            this.val = val;
            this.istrue = istrue;
            this.itemType = itemType;
        }

        public ChoiceOneItem(String val, String istrue, int itemType, int type) {
            this.val = val;
            this.istrue = istrue;
            this.itemType = itemType;
            this.type = type;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getIstrue() {
            return istrue;
        }

        public void setIstrue(String istrue) {
            this.istrue = istrue;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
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

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * True only when istrue is exactly "1". TextUtils.equals accepts null, so null gives
         * false, and values such as "true" or " 1" give false too.
         */
        public boolean isTag() {
            return TextUtils.equals("1",istrue);
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        /**
         * Prints only val and istrue; selection, item types and sizes are left out.
         */
        @Override
        public String toString() {
            return "ChoiceOneItem{" +
                    "val='" + val + '\'' +
                    ", istrue='" + istrue + '\'' +
                    '}';
        }
    }
}
