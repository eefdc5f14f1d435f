package com.example.mylibrary.Tool;

/**
 * The words of one course; their details are read with HttpRequestCenter.getDanciDetail(cid, ...).
 */
public class danci {
    /**
     * This is fixed when the object is made. Word details are read with this id.
     */
    public final int cid;

    public danci(int cid) {
        this.cid = cid;
    }
}
