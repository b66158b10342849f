/*
 * Presenter for the coupon list. It builds a parameter map from the user id, page number and
 * optional status, sends it through the RetrofitManager API service, and registers the request
 * with addDisposable. Only the coupon data, not the whole model, reaches the view on success.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.CouponInfoBean;
import com.shop.hsz88.ui.mine.view.DiscountCouponView;

import java.util.HashMap;

public class DiscountCouponPresent extends BasePresenter<DiscountCouponView> {

    public DiscountCouponPresent(DiscountCouponView baseView) {
        super(baseView);
    }

    /**
     * Fetches page pageNo of the coupons for userId. A null status leaves out the "status" key, so
     * the request has no status filter.
     */
    public void getCouponList(String userId, String status, int pageNo) {
        // The map's values are Objects, so pageNo goes in as an Integer while userId and status
        // stay strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNo", pageNo);
        if (status != null) {
            map.put("status", status);
        }
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().getCouponList(map), new BaseObserver<BaseModel<CouponInfoBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<CouponInfoBean> model) {
                if (baseView != null) {
                    // Both 10000 and 200 count as success. A code of 200 passes model.getData() to
                    // onCouponSuccess, while a code of 500 shows model.getMessage(). The whole
                    // block is skipped when the view is null.
                    if (model.getCode() != 10000 && model.getCode() != 200) {
                        baseView.showError(model.getMessage());
                    } else {
                        baseView.onCouponSuccess(model.getData());
                    }
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }


}
