package com.galnolia.zx_mulu.bean;

import com.example.xxviedo.bean.MuLuBooksBean;

import java.util.List;
import java.util.Map;

/**
 * The book list in its keyed form: books maps a grade index ("0" for the first grade, or a shared
 * bucket "99" / "199" / "299") to that grade's term lists. Replies in the positional form (a JSON
 * array) do not parse into it and are read as {@link MuLuBooksBean} instead.
 */
public class ZxMuluBooksBean {
    private int status;
    /**
     * Keys are grade indexes as strings, "0" for the first grade, or the shared buckets "99",
     * "199" and "299"; each value holds that grade's term lists of editions.
     */
    private Map<String, List<List<MuLuBooksBean.BooksBean>>> books;

    public int getStatus() {
        return status;
    }

    public Map<String, List<List<MuLuBooksBean.BooksBean>>> getBooks() {
        return books;
    }
}
