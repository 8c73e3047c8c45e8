/*
 * Holds two string properties, col and coltyp, each with a getter and setter; both stay null until
 * set.
 */
package com.prirotra.bean.use;

public class ParameterBean {
    private String col;
    private String coltyp;
    public String getCol() {
        return col;
    }

    public void setCol(String col) {
        this.col = col;
    }

    public String getColtyp() {
        return coltyp;
    }

    public void setColtyp(String coltyp) {
        this.coltyp = coltyp;
    }
}
