/*
 * Defines the callbacks CouponCenterColumnPresent invokes on success: one receives a category's
 * merchant coupon page, the other a claim result. Errors arrive through BaseView's showError.
 */
package com.shop.hsz88.ui.coupon.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.coupon.bean.CouponCenterColumnBean;
import com.shop.hsz88.ui.coupon.bean.CouponReceiveBean;

public interface CouponCenterColumnView extends BaseView {
    /**
     * 优惠劵分类列表 -- 商家优惠劵列表
     * @param model
     */
    void onSuccessGetCouponListByCategoryId(BaseModel<CouponCenterColumnBean> model);

    /**
     * 领取优惠券
     * @param model
     */
    void onSuccessGetCouponByUserId(BaseModel<CouponReceiveBean> model);
}
