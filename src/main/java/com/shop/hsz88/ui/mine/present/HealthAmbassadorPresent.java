/*
 * Presenter that loads the health-pack homepage data for the current user and submits a gift
 * purchase by id, passing each server reply to a HealthAmbassadorView. Both methods follow the
 * same path: build a request through RetrofitManager's API service, hand it to addDisposable with
 * a BaseObserver, then route a reply whose code is 10000 to a view success callback, and any other
 * code or a transport failure to showError.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.HealthAmbassadorBean;
import com.shop.hsz88.ui.mine.view.HealthAmbassadorView;
import com.shop.hsz88.utils.MyAppUtils;

public class HealthAmbassadorPresent extends BasePresenter<HealthAmbassadorView> {
    public HealthAmbassadorPresent(HealthAmbassadorView baseView) {
        super(baseView);
    }
    public void getHealthPackHomepage(){
        // The user id is whatever MyAppUtils.getUserId returns when this method runs, not when the
        // presenter was built, so each call picks up the current value.
        String mUserid = MyAppUtils.getUserId();
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getHealthPackHomepage(mUserid), new BaseObserver<BaseModel<HealthAmbassadorBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<HealthAmbassadorBean> o) {
                if(o.getCode() == 10000){
                    baseView.onSuccessHealthAmbassador(o);
                }else {
                    baseView.showError(o.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if(baseView != null){
                    baseView.showError(error);
                }
            }
        });
    }
    public void getGiftBuy(int otherId){
        // The otherId argument goes to the server unchanged; on code 10000 the whole BaseModel,
        // message included, is handed to onSuccessGiftBuy.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getGiftBuy(otherId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> o) {
                if(o.getCode() == 10000){
                    baseView.onSuccessGiftBuy(o);
                }else {
                    baseView.showError(o.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if(baseView != null){
                    baseView.showError(error);
                }
            }
        });
    }
}
