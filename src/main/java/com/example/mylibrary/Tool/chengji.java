package com.example.mylibrary.Tool;

import java.util.List;

/**
 * The user's scores per course and unit (the data file /chengji): the library's chengji, with the
 * course id as the number the older screens hold.
 */
public class chengji extends com.pridero.library2019.tools.chengji {

    public chengji(List<String> sdcards) {
        super(sdcards);
    }

    public cj_u_INFO getCJ(int cid, int uid) {
        // The course id is passed on as its decimal text, so 12 becomes "12".
        return getCJ(String.valueOf(cid), uid);
    }

    public void addCJ(int cid, int uid, String record) {
        // The course id is stored under its text, the same key getCJ reads.
        addCJ(String.valueOf(cid), uid, record);
    }
}
