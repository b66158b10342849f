/*
 * Single callback that delivers coupon data as an unwrapped CouponInfoBean.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.CouponInfoBean;

public interface DiscountCouponView extends BaseView {
    void onCouponSuccess(CouponInfoBean response);
}
