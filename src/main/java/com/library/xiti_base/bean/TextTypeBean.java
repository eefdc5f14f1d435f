package com.library.xiti_base.bean;

/**
 * One styled range of a question text: the style (a TabType status), its start and end in the
 * text with the tags removed, and for an inline picture its image name.
 */
public class TextTypeBean {
    private String textTab;
    /**
     * Both indexes count in the text with the tags removed, so they do not fit the raw tagged
     * text.
     */
    private int startIndex;
    private int endIndex;
    /**
     * Set only for an inline picture.
     */
    private String img;

    public TextTypeBean(String textTab, int startIndex, int endIndex, String img) {
        this.textTab = textTab;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.img = img;
    }

    public String getTextTab() {
        return textTab;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public String getImg() {
        return img;
    }
}
