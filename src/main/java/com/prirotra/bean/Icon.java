/*
 * Plain data holder of six string properties, each with a getter and setter and no validation or
 * conversion. Every field starts null and stays null until its setter is called, so callers must
 * handle null as well as any text, and any numeric use of a value needs parsing at the call site.
 */
package com.prirotra.bean;

public class Icon {
    private String fundesc;
    private String funid;
    private String funtyp;
    private String icon;
    private String rh;
    private String rw;

    public String getFundesc() {
        return fundesc;
    }

    public void setFundesc(String fundesc) {
        this.fundesc = fundesc;
    }

    public String getFunid() {
        return funid;
    }

    public void setFunid(String funid) {
        this.funid = funid;
    }

    public String getFuntyp() {
        return funtyp;
    }

    public void setFuntyp(String funtyp) {
        this.funtyp = funtyp;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRh() {
        return rh;
    }

    public void setRh(String rh) {
        this.rh = rh;
    }

    public String getRw() {
        return rw;
    }

    public void setRw(String rw) {
        this.rw = rw;
    }
}
