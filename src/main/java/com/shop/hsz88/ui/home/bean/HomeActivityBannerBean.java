/*
 * Holds an image string and a link string for one banner; both are getter-only and null if unset.
 */
package com.shop.hsz88.ui.home.bean;

/**
 * 首页活动 banner：图片和点击打开的链接。
 */
public class HomeActivityBannerBean {

    private String bannerPic;
    private String url;

    public String getBannerPic() {
        return bannerPic;
    }

    public String getUrl() {
        return url;
    }
}
