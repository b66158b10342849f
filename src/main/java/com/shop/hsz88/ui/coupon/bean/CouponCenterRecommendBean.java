/*
 * Wraps a single list of hot-coupon beans for the recommend section, with only a getter and a
 * setter.
 */
package com.shop.hsz88.ui.coupon.bean;

import java.util.List;

public class CouponCenterRecommendBean {

    private List<CouponCenterHotBean> list;

    public List<CouponCenterHotBean> getList() {
        return list;
    }

    public void setList(List<CouponCenterHotBean> list) {
        this.list = list;
    }

}
