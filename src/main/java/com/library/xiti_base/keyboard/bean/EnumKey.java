/*
 * Four kinds with int codes 0 to 3 in declaration order. getStatusStr returns the code as text, so
 * decimal gives "2".
 */
package com.library.xiti_base.keyboard.bean;

public enum  EnumKey {
    number(0),
    chnumber(1),
    decimal(2),
    dynamicalphabet(3),
    ;
    EnumKey(int status){
        this.status = status;
    }
    private int status;
    public int getStatus(){
        return status;
    }

    public String getStatusStr() {
        return status + "";
    }
}
