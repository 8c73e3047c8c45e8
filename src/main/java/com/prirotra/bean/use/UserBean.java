package com.prirotra.bean.use;

/**
 * The logged-in user of a plogin reply and the home screen style (hcss) it opens.
 */
public class UserBean {
    private String uid;
    /**
     * Home screen style from the plogin reply; it stays null until set.
     */
    private String hcss;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHcss() {
        return hcss;
    }

    public void setHcss(String hcss) {
        this.hcss = hcss;
    }
}
