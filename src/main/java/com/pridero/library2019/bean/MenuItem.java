package com.pridero.library2019.bean;

/**
 * One course card of the course picker: an asset row [cid, name, unit, level]. level is the
 * number of filled stars.
 */
public class MenuItem {
    private String cid;
    private String name;
    private String unit;
    /**
     * Kept as a string; parse it to get the number of filled stars.
     */
    private String level;

    /**
     * Arguments follow the asset row order cid, name, unit, level. All are strings, so a swapped
     * order still compiles but shows wrong cards.
     */
    public MenuItem(String cid, String name, String unit, String level) {
        this.cid = cid;
        this.name = name;
        this.unit = unit;
        this.level = level;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getLevel() {
        return level;
    }
}
