/*
 * Plain data holder for a coupon-center banner: an image value, the coupon ids kept as one String,
 * and the list of hot-coupon beans shown with it. It has getters and setters only, with no
 * validation.
 */
package com.shop.hsz88.ui.coupon.bean;

import java.util.List;

public class CouponCenterBannerBean {

    private String couponBannerImager;
    private String couponIds;
    private List<CouponCenterHotBean> couponList;

    public String getCouponBannerImager() {
        return couponBannerImager;
    }

    public void setCouponBannerImager(String couponBannerImager) {
        this.couponBannerImager = couponBannerImager;
    }

    public String getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(String couponIds) {
        this.couponIds = couponIds;
    }

    public List<CouponCenterHotBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponCenterHotBean> couponList) {
        this.couponList = couponList;
    }

}
