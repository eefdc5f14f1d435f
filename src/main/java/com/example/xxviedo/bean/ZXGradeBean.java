package com.example.xxviedo.bean;

import com.example.yyfunction.bean.Grade;

import java.util.List;

/**
 * One row of the middle-school grade picker: the grade's name (e.g. "七年级") and its volumes
 * (上册 / 下册 / 全一册), in term order.
 */
public class ZXGradeBean {
    private String name;
    /**
     * Volumes come in term order, so index 0 is the first term's book. A 全一册 grade has one entry.
     */
    private List<Grade> grades;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Grade> getGrades() {
        return grades;
    }

    public void setGrades(List<Grade> grades) {
        this.grades = grades;
    }
}
