/*
 * Receives a page of the user's coupons from CouponItemPresent once the response code is 10000.
 */
package com.shop.hsz88.ui.coupon.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.coupon.bean.CouponListBean;

public interface CouponItemView extends BaseView {

    /**
     *优惠券列表
     */
    void onSuccessGetCouponListByUserId(BaseModel<CouponListBean> model);
}
