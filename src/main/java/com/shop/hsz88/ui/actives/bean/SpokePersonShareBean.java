/*
 * Read-only poster data filled by field name when parsed; a key absent from the response leaves
 * its getter returning null.
 */
package com.shop.hsz88.ui.actives.bean;

/**
 * 代言活动的分享海报：文案、分享人昵称和头像、二维码里的链接。
 */
public class SpokePersonShareBean {

    private String activityCopy;
    private String userName;
    /**
     * 头像：完整地址或静态资源路径
     */
    private String photoName;
    /**
     * 二维码里的链接
     */
    private String chainedAddress;

    public String getActivityCopy() {
        return activityCopy;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhotoName() {
        return photoName;
    }

    public String getChainedAddress() {
        return chainedAddress;
    }
}
