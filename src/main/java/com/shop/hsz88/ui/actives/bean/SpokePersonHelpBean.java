/*
 * Pairs an int id with one HelpUserInfosBean reused from SpokePersonBean's nested types. The
 * getter and setter pass the reference through unchanged, and helpUserInfo stays null until set.
 */
package com.shop.hsz88.ui.actives.bean;

public class SpokePersonHelpBean {

    private int id;
    private SpokePersonBean.HelpUserVoBean.HelpUserInfosBean helpUserInfo;

    public SpokePersonBean.HelpUserVoBean.HelpUserInfosBean getHelpUserInfo() {
        return helpUserInfo;
    }

    public void setHelpUserInfo(SpokePersonBean.HelpUserVoBean.HelpUserInfosBean helpUserInfo) {
        this.helpUserInfo = helpUserInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
