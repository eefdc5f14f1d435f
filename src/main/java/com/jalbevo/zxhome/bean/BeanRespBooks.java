package com.jalbevo.zxhome.bean;

import com.example.xxviedo.bean.MuLuBooksBean;

import java.util.List;

/**
 * Book list of one subject ("/gobook", dbname "book"): books[grade - 1][term - 1] holds the
 * editions of that term.
 */
public class BeanRespBooks {

    private int status;
    /**
     * Index as books.get(grade - 1).get(term - 1); for example grade 3, second term is
     * books.get(2).get(1).
     */
    private List<List<List<Books>>> books;

    public int getStatus() {
        return status;
    }

    public List<List<List<Books>>> getBooks() {
        return books;
    }

    /**
     * One edition of a term: the catalogue's book entry (bid, mid, cover, eid, ename, bdIndex).
     */
    public static class Books extends MuLuBooksBean.BooksBean {
    }
}
