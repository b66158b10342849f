/*
 * One category entry: an id paired with the name shown for it.
 */
package com.shop.hsz88.ui.coupon.bean;

/**
 * 优惠券分类(优惠券中心的一个标签页)。
 */
public class CouponCenterColumnNameBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
