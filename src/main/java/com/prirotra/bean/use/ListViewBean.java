/*
 * Holds one row of a list reply as plain mutable fields, each read and written only through its
 * own getter and setter, with no checks or conversion. Every value stays a String, so ids, display
 * values and the colour leave exactly as they came in, and a field that was never set reads back
 * as null.
 */
package com.prirotra.bean.use;

/**
 * One row of a list reply (pl functions): its id, the form that opens it, six display values and a colour.
 */
public class ListViewBean {
    private String id;
    private String funid;
    private String c1;
    private String c2;
    private String c3;
    private String c4;
    private String c5;
    private String c6;
    /**
     * The colour is kept as the String it was given, and nothing here parses or checks its format.
     */
    private String rgb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFunid() {
        return funid;
    }

    public void setFunid(String funid) {
        this.funid = funid;
    }

    public String getC1() {
        return c1;
    }

    public void setC1(String c1) {
        this.c1 = c1;
    }

    public String getC2() {
        return c2;
    }

    public void setC2(String c2) {
        this.c2 = c2;
    }

    public String getC3() {
        return c3;
    }

    public void setC3(String c3) {
        this.c3 = c3;
    }

    public String getC4() {
        return c4;
    }

    public void setC4(String c4) {
        this.c4 = c4;
    }

    public String getC5() {
        return c5;
    }

    public void setC5(String c5) {
        this.c5 = c5;
    }

    public String getC6() {
        return c6;
    }

    public void setC6(String c6) {
        this.c6 = c6;
    }

    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }
}
