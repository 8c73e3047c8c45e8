/*
 * Plain data holder of seventeen string properties, each with one getter and one setter and no
 * other behavior. Every property is a String whatever data it carries; no value is checked,
 * trimmed or converted, so comparisons and numeric or boolean use must parse the text at the call
 * site. Unset properties stay null, so callers must handle null as well as empty text. It shares
 * the funid, rh and rw property names with Icon and Homepage, but has no link to those classes in
 * code.
 */
package com.prirotra.bean.use;

public class ListDetialUiBean {
    private  String col;

    private  String def;

    private  String edit;

    private  String funid;

    private  String lab;

    private  String list;

    private  String lnktyp;

    private  String lnkid;

    private  String pane;

    private  String qx;

    private  String rect;

    private  String rh;

    private  String rw;

    private  String tip;

    private  String typ;

    private  String vis;
    private  String xh;


    public String getCol() {
        return col;
    }

    public void setCol(String col) {
        this.col = col;
    }

    public String getDef() {
        return def;
    }

    public void setDef(String def) {
        this.def = def;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public String getFunid() {
        return funid;
    }

    public void setFunid(String funid) {
        this.funid = funid;
    }

    public String getLab() {
        return lab;
    }

    public void setLab(String lab) {
        this.lab = lab;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getLnktyp() {
        return lnktyp;
    }

    public void setLnktyp(String lnktyp) {
        this.lnktyp = lnktyp;
    }

    public String getLnkid() {
        return lnkid;
    }

    public void setLnkid(String lnkid) {
        this.lnkid = lnkid;
    }

    public String getPane() {
        return pane;
    }

    public void setPane(String pane) {
        this.pane = pane;
    }

    public String getQx() {
        return qx;
    }

    public void setQx(String qx) {
        this.qx = qx;
    }

    public String getRect() {
        return rect;
    }

    public void setRect(String rect) {
        this.rect = rect;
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

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public String getVis() {
        return vis;
    }

    public void setVis(String vis) {
        this.vis = vis;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }
}
