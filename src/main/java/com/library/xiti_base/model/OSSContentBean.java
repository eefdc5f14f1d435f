package com.library.xiti_base.model;

import java.util.List;

/**
 * The question service's answer: the questions in data, each parsed by its "lx" type.
 */
public class OSSContentBean<T> {
    /**
     * T is the question type the caller picks by "lx".
     */
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
