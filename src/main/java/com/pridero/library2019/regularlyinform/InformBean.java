package com.pridero.library2019.regularlyinform;

/**
 * One daily reminder from the asset inform.t (seven entries, Monday first): the time of day
 * "HH:mm", the notification's title and content, and the activity class it opens.
 */
public class InformBean {
    /**
     * "HH:mm" in 24-hour form, e.g. "20:30"; any other shape cannot be read as a time of day.
     */
    private String time;
    private String title;
    private String content;
    /**
     * A class name stored as text, so renaming the activity breaks the reminder's target.
     */
    private String cls;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCls() {
        return cls;
    }

    public void setCls(String cls) {
        this.cls = cls;
    }
}
