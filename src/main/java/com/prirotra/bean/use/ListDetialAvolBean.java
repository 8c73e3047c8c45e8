/*
 * Holds a single string property, avol, with a getter and setter.
 */
package com.prirotra.bean.use;

public class ListDetialAvolBean {
    private String avol;

    public String getAvol() {
        return avol;
    }

    public void setAvol(String avol) {
        this.avol = avol;
    }
}
