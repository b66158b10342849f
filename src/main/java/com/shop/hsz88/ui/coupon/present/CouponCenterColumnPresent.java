/*
 * Fetches one page of a category's merchant coupons and claims a coupon for the current user,
 * handing each result to CouponCenterColumnView. Each method reads the user id from MyAppUtils and
 * builds a request from the API service at a fixed base URL. It passes that request to
 * addDisposable with a BaseObserver tied to the view. A response code of 10000 goes to the
 * matching success callback, and any other code shows the server's message through showError.
 * Transport failures also reach showError, behind a null check on baseView.
 */
package com.shop.hsz88.ui.coupon.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.coupon.bean.CouponCenterColumnBean;
import com.shop.hsz88.ui.coupon.bean.CouponReceiveBean;
import com.shop.hsz88.ui.coupon.view.CouponCenterColumnView;
import com.shop.hsz88.utils.MyAppUtils;

public class CouponCenterColumnPresent  extends BasePresenter<CouponCenterColumnView> {
    public CouponCenterColumnPresent(CouponCenterColumnView baseView) {
        super(baseView);
    }

    /**
     * 获取获取分类列表 -- 商家优惠券列表
     */
    public void getCouponListByCategoryId(String classId,int page,int pageSize) {
        // The logged-in user id is read fresh on each call and sent as the first request argument,
        // ahead of the category id and paging values.
        String api = MyAppUtils.getUserId();

        //商家优惠券列表
        addDisposable(RetrofitManager
                .getBaseUrlInstance("https://shop.example/")
                .getApiService()
                .getCouponListByCategoryId(api, classId, page, pageSize), new BaseObserver<BaseModel<CouponCenterColumnBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<CouponCenterColumnBean> t) {
                // Only response code 10000 reaches the success callback. Any other code shows the
                // server's message instead, even if a body came back.
                if (t.getCode() == 10000) {
                    baseView.onSuccessGetCouponListByCategoryId(t);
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
     * 领取优惠券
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
                if (t.getCode() == 10000) {
                    baseView.onSuccessGetCouponByUserId(t);
                } else {
                    baseView.showError(t.getMessage());
                }
                // This runs after both branches, so the loading indicator for a claim is dismissed
                // whether the server accepted or refused it. The list request above never calls
                // hideLoading.
                baseView.hideLoading();
            }
            @Override
            protected void OnFail(String error) {
                if(baseView!=null){
                    baseView.hideLoading();
                    baseView.showError(error);
                }
            }
        });

    }
}
