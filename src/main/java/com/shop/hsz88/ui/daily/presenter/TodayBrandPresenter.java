/*
 * Fetches brand detail for the given weight, month and year and passes the data to TodayBrandView.
 * Only business code 10000 counts as success here, so a 200 reply is reported through showError
 * with the server message. Network failures also go to showError, and no loading indicator is
 * touched.
 */
package com.shop.hsz88.ui.daily.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.brand.bean.TodayBrandDetailBean;
import com.shop.hsz88.ui.daily.view.TodayBrandView;

public class TodayBrandPresenter extends BasePresenter<TodayBrandView> {

    public TodayBrandPresenter(TodayBrandView baseView) {
        super(baseView);
    }

    /**
     * Passes the three strings unchanged, in this order, to getTodayBrandDetail. No values are
     * parsed or checked here.
     */
    public void requestTodayBrandDetail(String weight, String month, String year) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getTodayBrandDetail(weight, month, year),
                new BaseObserver<BaseModel<TodayBrandDetailBean>>() {
                    @Override
                    protected void OnSuccess(BaseModel<TodayBrandDetailBean> bean) {
                        // Unlike DailyOrderPresent, code 200 is not accepted as success.
                        if(bean.getCode() == 10000){
                            if (baseView != null) {
                                baseView.requestTodayDetailSuccess(bean.getData());
                            }
                        } else {
                            if (baseView != null) {
                                baseView.showError(bean.getMessage());
                            }
                        }
                    }
                    @Override
                    protected void OnFail(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
   }
}
