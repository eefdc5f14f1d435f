package com.example.xxviedo.bean;

/**
 * A coaching course as the "canList" extra of the coach screen carries it (JSON): its product id
 * (cid, the pay id is the part after the last "_"), the book of its lessons (bid), the page colour
 * (bgColor, "#rrggbb"), the header image (addr + bgImageUrl + ".png"), the introduction, the price
 * and the course name.
 */
public class CoachBean {
    /**
     * Kept whole. The pay id is the part after the last "_", e.g. "a_b_12" gives "12".
     */
    private String cid;
    private String bid;
    /**
     * The colour is text and is only a valid colour in "#rrggbb" form.
     */
    private String bgColor;
    /**
     * The header image address is addr, then bgImageUrl, then ".png". None of the three carries
     * the others' part.
     */
    private String addr;
    private String bgImageUrl;
    private String introduce;
    private String cprice;
    private String cname;

    public String getCid() {
        return cid;
    }

    public String getBid() {
        return bid;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getAddr() {
        return addr;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCprice() {
        return cprice;
    }

    public String getCname() {
        return cname;
    }
}
