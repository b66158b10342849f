/*
 * Drives the daily order screen. It fires three independent network requests through
 * RetrofitManager's API service and registers each subscription with addDisposable. Each result is
 * routed to DailyOrderView. Every callback first checks that baseView is non-null and does nothing
 * if the view is gone. Two of the calls treat business codes 200 and 10000 as success and show the
 * server message otherwise.
 */
package com.shop.hsz88.ui.daily.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.daily.view.DailyOrderView;
import com.shop.hsz88.ui.detail.bean.CommodityAddShopCartBean;
import com.shop.hsz88.ui.mine.bean.UserCenter;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;

import java.util.HashMap;

public class DailyOrderPresent extends BasePresenter<DailyOrderView> {

    public DailyOrderPresent(DailyOrderView baseView) {
        super(baseView);
    }

    /**
     * Forwards the whole BaseModel, code included, straight to the view, so the view is left to
     * check the code. Unlike the other two calls, it never calls hideLoading, and it is the only
     * one that passes baseView into its observer's constructor.
     */
    public void getUserCenter() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getUserCenter(),

                new BaseObserver<BaseModel<UserCenter>>(baseView){

                    @Override
                    protected void OnSuccess(BaseModel<UserCenter> bean) {
                        if (baseView != null) {
                            baseView.onUserCenterSuccess(bean);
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

    /**
     * Sends the given parameters as the add-to-cart request. Every callback hides loading first,
     * so it pairs with a loading indicator the caller has already shown.
     */
    public void addShopCart(HashMap<String, String> paramHashMap) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().addShopCart(paramHashMap),

                new BaseObserver<BaseModel<CommodityAddShopCartBean>>() {
                    @Override
                    protected void OnSuccess(BaseModel<CommodityAddShopCartBean> bean) {
                        if (baseView != null) {
                            baseView.hideLoading();
                            // For example, code 200 with isSettlement "0" yields the new cart id
                            // to the view. Code 200 with any other isSettlement value ends after
                            // hiding loading, with nothing else shown.
                            if(bean.getCode() == 200 || bean.getCode() == 10000){
                                if (bean.getData().getIsSettlement().equals("0")) {
                                    baseView.commoditySettlementSuccess(bean.getData().getCartId());
                                }
                            } else {
                                baseView.showError(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void OnFail(String msg) {
                        if (baseView != null) {
                            baseView.hideLoading();
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * Loads the user's account details and hands only the data part to the view, not the wrapper.
     */
    public void requestAccountInfo() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getchanguser(),

                new BaseObserver<BaseModel<UserMessageBean>>() {
                    @Override
                    protected void OnSuccess(BaseModel<UserMessageBean> bean) {
                        if (baseView != null) {
                            baseView.hideLoading();
                            // This is the same success rule as addShopCart, written inverted: any
                            // code other than 10000 or 200 shows the server message.
                            if(bean.getCode() != 10000 && bean.getCode() != 200){
                                baseView.showError(bean.getMessage());
                            } else {
                                baseView.onAccountInfoSuccess(bean.getData());
                            }
                        }
                    }

                    @Override
                    protected void OnFail(String msg) {
                        if (baseView != null) {
                            baseView.hideLoading();
                            baseView.showError(msg);
                        }
                    }
                });
    }
}
