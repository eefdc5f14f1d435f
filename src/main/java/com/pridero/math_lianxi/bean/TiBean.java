package com.pridero.math_lianxi.bean;

/**
 * One entry of an exercise file (<bid>/<nid>/<cid>.txt): a calculation "a e b = c" with remainder
 * d ("0" when there is none), or, when e is empty, a comparison "a ○ c" whose answer sign is b.
 */
public class TiBean {
    private String a;
    private String b;
    private String c;
    private String d;
    /**
     * e decides how the others read: when it is empty, b holds the answer sign and c the right
     * operand, not a result.
     */
    private String e;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }
}
