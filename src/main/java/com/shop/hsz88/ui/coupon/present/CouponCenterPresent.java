/*
 * Loads the coupon center's data and claims coupons for the current user: recommended merchant
 * coupons, a banner list, the category list and a claim request. Each method builds a request from
 * the API service at a fixed base URL and passes it to addDisposable with a BaseObserver tied to
 * the view. Code 10000 routes the body to the matching success callback on CouponCenterView. Any
 * other code, or a transport failure, ends in showError. Only the claim method calls hideLoading.
 */
package com.shop.hsz88.ui.coupon.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.coupon.bean.CouponCenterBannerBean;
import com.shop.hsz88.ui.coupon.bean.CouponCenterColumnNameBean;
import com.shop.hsz88.ui.coupon.bean.CouponCenterRecommendBean;
import com.shop.hsz88.ui.coupon.bean.CouponReceiveBean;
import com.shop.hsz88.ui.coupon.view.CouponCenterView;
import com.shop.hsz88.utils.MyAppUtils;

import java.util.List;

public class CouponCenterPresent extends BasePresenter<CouponCenterView> {
    public CouponCenterPresent(CouponCenterView baseView) {
        super(baseView);
    }

    /**
     * 获取推荐商家优惠券列表
     */
    public void getRecommendCouponList() {
        // The user id is the only argument of the recommendation request.
        String api = MyAppUtils.getUserId();

        //推荐商家优惠券列表
        addDisposable(RetrofitManager
                .getBaseUrlInstance("https://shop.example/")
                .getApiService()
                .getRecommendCouponList(api), new BaseObserver<BaseModel<CouponCenterRecommendBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<CouponCenterRecommendBean> t) {
                if (t.getCode() == 10000) {
                    baseView.onSuccessGetRecommendCouponList(t);
                } else {
                    baseView.showError(t.getMessage());
                }
            }
            @Override
            protected void OnFail(String error) {
                if(baseView!=null){
                    baseView.showError(error);
                }
            }
        });
    }

    /**
     * 优惠券中心轮播图随机列表
     */
    public void getCouponBannerList() {
        // The banner request is also keyed by the user id. The view receives the whole list still
        // wrapped in BaseModel.
        String api = MyAppUtils.getUserId();

        //优惠券中心轮播图
        addDisposable(RetrofitManager
                .getBaseUrlInstance("https://shop.example/")
                .getApiService()
                .getCouponBannerList(api), new BaseObserver<BaseModel<List<CouponCenterBannerBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<CouponCenterBannerBean>> t) {
                if (t.getCode() == 10000) {
                    baseView.onSuccessGetCouponBannerList(t);
                } else {
                    baseView.showError(t.getMessage());
                }
            }
            @Override
            protected void OnFail(String error) {
                if(baseView!=null){
                    baseView.showError(error);
                }
            }
        });
    }

    /**
     * 优惠券中心分类说明列表
     */
    public void getCouponClassList() {

        //优惠券中心分类说明列表
        addDisposable(RetrofitManager
                .getBaseUrlInstance("https://shop.example/")
                .getApiService()
                .getCouponClassList(), new BaseObserver<BaseModel<List<CouponCenterColumnNameBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<CouponCenterColumnNameBean>> t) {
                // The category request is the only one here that sends no user id, so its result
                // does not depend on who is logged in. On success the list goes to the view
                // unchanged.
                if (t.getCode() == 10000) {
                    baseView.onSuccessGetCouponClassList(t);
                } else {
                    baseView.showError(t.getMessage());
                }
            }
            @Override
            protected void OnFail(String error) {
                if(baseView!=null){
                    baseView.showError(error);
                }
            }
        });
    }

    /**
     * 领取商家推荐优惠券
     */
    public void getCouponByUserId(String couponId,int couponType) {
        String api = MyAppUtils.getUserId();

        //商家优惠券
        addDisposable(RetrofitManager
                .getBaseUrlInstance("https://shop.example/")
                .getApiService()
                .getCouponByUserId(api, couponId, couponType), new BaseObserver<BaseModel<CouponReceiveBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<CouponReceiveBean> t) {
                // The same rule as the other requests applies: 10000 means the claim went through,
                // and any other code surfaces the server's message.
                if (t.getCode() == 10000) {
                    baseView.onSuccessGetCouponByUserId(t);
                } else {
                    baseView.showError(t.getMessage());
                }
                // hideLoading runs after either branch, so the indicator closes for accepted and
                // refused claims alike. The failure path below also hides it before showing the
                // error.
                baseView.hideLoading();
            }
            @Override
            protected void OnFail(String error) {
                // On a transport failure the error string from BaseObserver is shown after the
                // loader is hidden, and onSuccessGetCouponByUserId is not called.
                if(baseView!=null){
                    baseView.hideLoading();
                    baseView.showError(error);
                }
            }
        });

    }
}
