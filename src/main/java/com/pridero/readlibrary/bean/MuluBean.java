package com.pridero.readlibrary.bean;

import java.util.List;

/**
 * One group of the reading catalogue as its list shows it: a grade (or a time span of the reading
 * record) with its name, the directory of its books' files and the books.
 */
public class MuluBean {
    /**
     * name is what the catalogue list shows as the group heading.
     */
    private String name;
    private int nianji;
    private String addr;
    /**
     * datas stays null until setDatas is called; nothing here defaults it to an empty list.
     */
    private List<DuwuMuluBean.DuwuMuluChild> datas;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNianji() {
        return nianji;
    }

    public void setNianji(int nianji) {
        this.nianji = nianji;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public List<DuwuMuluBean.DuwuMuluChild> getDatas() {
        return datas;
    }

    public void setDatas(List<DuwuMuluBean.DuwuMuluChild> datas) {
        this.datas = datas;
    }
}
