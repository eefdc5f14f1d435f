/*
 * Holds one vocabulary entry as six text fields with plain accessors, each stored and returned
 * unchanged with no validation.
 */
package com.pridero.library2019.bean;

/**
 * One vocabulary item: English word, Chinese meaning, type, file id of its audio/detail,
 * translation and phonetic mark.
 */
public class VocaBean {
    private String en;
    private String cn;
    /**
     * Free text; nothing here limits its values.
     */
    private String type;
    /**
     * Only the file id, kept as text; this class builds no path or URL from it.
     */
    private String fid;
    private String fanyi;
    private String vocMark;

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFanyi() {
        return fanyi;
    }

    public void setFanyi(String fanyi) {
        this.fanyi = fanyi;
    }

    public String getVocMark() {
        return vocMark;
    }

    public void setVocMark(String vocMark) {
        this.vocMark = vocMark;
    }
}
