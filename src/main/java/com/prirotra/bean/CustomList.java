/*
 * Plain holder for one list row with no logic: every field is a String that is null until its
 * setter is called. CustomListAdapter reads v1 to v6 and shows them in that order.
 */
package com.prirotra.bean;

/**
 * One row of a custom form list: the form id, the row id and six values.
 */
public class CustomList {
    /**
     * Kept alongside the row but not shown by CustomListAdapter.
     */
    private String formid;
    private String id;
    /**
     * The values v1 to v6 have no fixed meaning in this class; only their order matters, and each
     * setter accepts any string, null included.
     */
    private String v1;
    private String v2;
    private String v3;
    private String v4;
    private String v5;
    private String v6;

    public String getFormid() {
        return formid;
    }

    public void setFormid(String formid) {
        this.formid = formid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getV1() {
        return v1;
    }

    public void setV1(String v1) {
        this.v1 = v1;
    }

    public String getV2() {
        return v2;
    }

    public void setV2(String v2) {
        this.v2 = v2;
    }

    public String getV3() {
        return v3;
    }

    public void setV3(String v3) {
        this.v3 = v3;
    }

    public String getV4() {
        return v4;
    }

    public void setV4(String v4) {
        this.v4 = v4;
    }

    public String getV5() {
        return v5;
    }

    public void setV5(String v5) {
        this.v5 = v5;
    }

    public String getV6() {
        return v6;
    }

    public void setV6(String v6) {
        this.v6 = v6;
    }
}
