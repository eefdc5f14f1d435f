package com.example.yyfunction.bean;

import java.io.Serializable;

/**
 * One grade-and-term of the grade pickers (asset catalog_zx, passed on as "gradeList"): its id, the
 * name shown, grade number (nianji), term (xueqi), the grade code (nj) and term letter (abc) the
 * catalogues ask by, and its place in the picker.
 */
public class Grade implements Serializable {
    /**
     * There are no setters: a Grade keeps only the values read from catalog_zx.
     */
    private int id;
    private String name;
    private int nianji;
    private int xueqi;
    private String nj;
    private String abc;
    private int position;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNianji() {
        return nianji;
    }

    public int getXueqi() {
        return xueqi;
    }

    public String getNj() {
        return nj;
    }

    public String getAbc() {
        return abc;
    }

    public int getPosition() {
        return position;
    }
}
