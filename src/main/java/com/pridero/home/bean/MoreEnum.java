/*
 * Each constant carries a fixed integer read through getIndex. The integers are neither
 * consecutive nor in declaration order, so ordinal() does not give the same value.
 */
package com.pridero.home.bean;

public enum MoreEnum {

    rumen(0),

    kouyu(2),

    tingli(20),

    yufa(26),

    danci(31),

    yuedu(56),

    yuedu2(54),

    xingainian(102),

    xingainian2(100),

    ;

    private int index;

    MoreEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
