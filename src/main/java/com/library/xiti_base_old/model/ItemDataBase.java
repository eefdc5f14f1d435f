package com.library.xiti_base_old.model;

/**
 * One page of an exercise unit as the unit JSON gives it: its kind ("type", which picks the page
 * class and fragment), its title, its start time in the lesson video ("mm:ss.ff") and the number
 * of questions on the pages before it (count).
 */
public class ItemDataBase {
    private String type;
    private String title;
    /**
     * Kept as text in "mm:ss.ff" form, for example "01:05.50", and parsed only when used.
     */
    private String startTime;
    /**
     * No constructor sets count. It comes only from JSON and is 0 otherwise.
     */
    private int count;

    public ItemDataBase() {
    }

    public ItemDataBase(String type, String title, String startTime) {
        this.type = type;
        this.title = title;
        this.startTime = startTime;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        // count is left out of this text.
        return "type=" + type + ", title=" + title + ", startTime=" + startTime;
    }
}
