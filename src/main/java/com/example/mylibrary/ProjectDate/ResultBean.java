package com.example.mylibrary.ProjectDate;

/**
 * Reply of Pay_ret/banguserbuy_ordern: status (200 bound) and data, the user's purchased ids as
 * ".cid.cid." (the content of /tmp.f).
 */
public class ResultBean {
    private int status;
    /**
     * For example, ".12.34." stands for the ids 12 and 34.
     */
    private String data;

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
