/*
 * Three values read through getters. LocalMuseumListActivity hands the whole object to the share
 * poster dialog.
 */
package com.shop.hsz88.ui.venue.bean;

/**
 * 场馆分享参数: 分享链接、分享人头像和场馆信息(海报上的馆名)。
 */
public class VenueShareParamBean {

    private String shareurl;
    private String userLogo;
    private VenueDetailBean venueDetail;

    public String getShareurl() {
        return shareurl;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public VenueDetailBean getVenueDetail() {
        return venueDetail;
    }
}
