package com.pridero.readlibrary.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * A reading unit ("<cid>/<unit>/<unit>.txt", wrapped by DataManager as {"address": dir, "data":
 * file}): its texts (stories, poems, classical texts, or the name of a text file), each with its
 * colours and background picture and, where the text is in sections, its sections (original and
 * translation). allIndex is the number of pages of the whole unit.
 */
public class EnStoryBean {
    private String address;
    private String title;
    private int allIndex;
    private List<StoryBean> data;

    /**
     * Yields null both when the text does not parse and when it has no data list, so every bean a
     * caller gets back has a non-null data list.
     */
    private static EnStoryBean parse(String json) {
        try {
            EnStoryBean bean = new Gson().fromJson(json, EnStoryBean.class);
            // Gson gives null for empty input, and the numbering loop in jsonArchismObject walks
            // data without a null check.
            return bean == null || bean.data == null ? null : bean;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * An English story unit: the stories' whole texts, which the reader cuts into pages itself.
     */
    public static EnStoryBean jsonObjectNo(String json) {
        // Nothing is numbered here: index and allIndex stay as the file gives them, 0 when absent.
        return parse(json);
    }

    /**
     * A text-file unit (the name of the text, without ".txt", in content).
     */
    public static EnStoryBean jsonModern(String json) {
        // As with jsonObjectNo, no page numbers are assigned here.
        return parse(json);
    }

    /**
     * A poem or classical-Chinese unit, numbered as its reader pages it: a text without sections
     * is one page, a text with sections one page each; every text gets the number of its first
     * page, every section its page number and (when the file gives none) its number within the
     * text, and allIndex the number of pages.
     */
    public static EnStoryBean jsonArchismObject(String json) {
        EnStoryBean bean = parse(json);
        if (bean == null) {
            return null;
        }
        // Pages count from 1. Example: texts A (no sections), B (3 sections), C (no sections) give
        // A index 1, B index 2 with sections 2, 3, 4, C index 5, and allIndex 5.
        int page = 1;
        for (StoryBean story : bean.data) {
            // Set before the section loop, so a text with sections carries its first section's
            // page number.
            story.setIndex(page);
            // A null or empty section list still takes one page.
            if (story.getBeans() == null || story.getBeans().isEmpty()) {
                page++;
                continue;
            }
            for (int i = 0; i < story.getBeans().size(); i++) {
                StoryBean.ContentBean section = story.getBeans().get(i);
                section.setIndex(page++);
                // 0 is the int default, meaning the file gave no number; sections are then
                // numbered from 1 within the text.
                if (section.getTitleName() == 0) {
                    section.setTitleName(i + 1);
                }
            }
        }
        // page is one past the last page used, so a unit with no texts gives 0.
        bean.setAllIndex(page - 1);
        return bean;
    }

    public String getAddress() {
        return address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAllIndex() {
        return allIndex;
    }

    public void setAllIndex(int allIndex) {
        this.allIndex = allIndex;
    }

    public List<StoryBean> getData() {
        return data;
    }

    public static class StoryBean implements Serializable {
        private String title;
        private String content;
        private String bgPicture;
        private int picture;
        private String bgColor;
        private String textColor;
        private int index;
        private String addr;
        private List<ContentBean> beans;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBgPicture() {
            return bgPicture;
        }

        public void setBgPicture(String bgPicture) {
            this.bgPicture = bgPicture;
        }

        public int getPicture() {
            return picture;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public List<ContentBean> getBeans() {
            return beans;
        }

        public void setBeans(List<ContentBean> beans) {
            this.beans = beans;
        }

        /**
         * One page or section of a text: its original, its translation, its page number in the
         * unit and its number within the text.
         */
        public static class ContentBean implements Serializable {
            private String original;
            private String translation;
            private int index;
            private int titleName;

            public String getOriginal() {
                return original;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public String getTranslation() {
                return translation;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public int getTitleName() {
                return titleName;
            }

            public void setTitleName(int titleName) {
                this.titleName = titleName;
            }
        }
    }
}
