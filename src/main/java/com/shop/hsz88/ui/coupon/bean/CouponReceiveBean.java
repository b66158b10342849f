/*
 * Carries the claim result's flag string back to the caller, read-only.
 */
package com.shop.hsz88.ui.coupon.bean;

/**
 * 领取优惠券的结果。flag 带回请求时传的位置(列表行号),空时不标记任何一行。
 */
public class CouponReceiveBean {

    private String flag;

    public String getFlag() {
        return flag;
    }
}
