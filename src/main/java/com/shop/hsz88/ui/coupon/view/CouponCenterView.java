/*
 * Defines the success callbacks used by CouponCenterPresent, one per request: recommended merchant
 * coupons, the banner list, the category list and a coupon claim. Each receives the full BaseModel
 * only after its code was 10000. Failures come through showError and hideLoading, inherited from
 * BaseView.
 */
package com.shop.hsz88.ui.coupon.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.coupon.bean.CouponCenterBannerBean;
import com.shop.hsz88.ui.coupon.bean.CouponCenterColumnNameBean;
import com.shop.hsz88.ui.coupon.bean.CouponCenterRecommendBean;
import com.shop.hsz88.ui.coupon.bean.CouponReceiveBean;

import java.util.List;

public interface CouponCenterView extends BaseView {
    /**
     * 商家代金券
     * @param model
     */
    void onSuccessGetRecommendCouponList(BaseModel<CouponCenterRecommendBean> model);


    /**
     * 优惠券中心轮播图
     * @param model
     */
    void onSuccessGetCouponBannerList(BaseModel<List<CouponCenterBannerBean>> model);

    /**
     * 优惠券分类列表
     * @param model
     */
    void onSuccessGetCouponClassList(BaseModel<List<CouponCenterColumnNameBean>> model);

    /**
     * 领取商家优惠券
     * @param model
     */
    void onSuccessGetCouponByUserId(BaseModel<CouponReceiveBean> model);
}
