// Stand-in for the TxtReader library's TxtMsg: why loading a text failed.
package com.bifan.txtreaderlib.bean;

public class TxtMsg {
    private final String message;

    public TxtMsg(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
