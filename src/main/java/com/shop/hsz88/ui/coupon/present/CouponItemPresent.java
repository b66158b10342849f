/*
 * Fetches one page of the current user's coupons, filtered by coupon state, and hands it to
 * CouponItemView. The request goes through addDisposable with a BaseObserver. Code 10000 calls
 * onSuccessGetCouponListByUserId, while other codes and transport failures call showError.
 */
package com.shop.hsz88.ui.coupon.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.coupon.bean.CouponListBean;
import com.shop.hsz88.ui.coupon.view.CouponItemView;
import com.shop.hsz88.utils.MyAppUtils;

public class CouponItemPresent extends BasePresenter<CouponItemView> {
    public CouponItemPresent(CouponItemView baseView) {
        super(baseView);
    }

    /**
     * 优惠券列表
     */
    public void getCouponListByUserId(String couponState,int page,int pageSize) {
        // couponState, page and pageSize pass unchanged to the API after the user id, so paging is
        // driven entirely by the caller.
        String api = MyAppUtils.getUserId();

        //优惠券列表
        addDisposable(RetrofitManager
                .getBaseUrlInstance("https://shop.example/")
                .getApiService()
                .getCouponListByUserId(api, couponState, page, pageSize), new BaseObserver<BaseModel<CouponListBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<CouponListBean> t) {
                if (t.getCode() == 10000) {
                    baseView.onSuccessGetCouponListByUserId(t);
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
}
