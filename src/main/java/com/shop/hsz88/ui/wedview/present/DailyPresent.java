/*
 * Sends a purchase request built from four string arguments and reports the outcome to a
 * DailyView. buyCommodity packs the arguments into a map, posts it through the API service from
 * RetrofitManager, and passes the call and its observer to addDisposable. The observer hides
 * loading first, then either delivers the order data or shows an error message.
 */
package com.shop.hsz88.ui.wedview.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.detail.bean.CommodityOrderBean;
import com.shop.hsz88.ui.wedview.view.DailyView;

import java.util.HashMap;

public class DailyPresent extends BasePresenter<DailyView> {
    public DailyPresent(DailyView baseView) {
        super(baseView);
    }

    public void buyCommodity(String jsonCartItemList, String publicId, String retailerId,String onePin) {
        HashMap<String, String> map = new HashMap<>();
        map.put("jsonCartItemList",jsonCartItemList);
        map.put("publicId",publicId);
        map.put("retailerId",retailerId);
        map.put("onePin",onePin);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().buyCommodity(map), new BaseObserver<BaseModel<CommodityOrderBean>>() {
            @Override
            protected void OnSuccess(BaseModel<CommodityOrderBean> dailySignInBaseModel) {
                // If the view is null, every UI callback is skipped, including hiding the loading
                // state.
                if (baseView != null) {
                    baseView.hideLoading();
                    // Both 200 and 10000 count as success; any other code, such as 500, shows the
                    // server's message instead.
                    if (dailySignInBaseModel.getCode() == 200||dailySignInBaseModel.getCode() == 10000) {
                        baseView.onDailyInfoSuccess(dailySignInBaseModel.getData());
                    }else{
                        baseView.showError(dailySignInBaseModel.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String errorMessage) {
                // A failed request ends like a rejected one: loading is hidden and the error text
                // shown.
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(errorMessage);
                }
            }
        });
    }
}
