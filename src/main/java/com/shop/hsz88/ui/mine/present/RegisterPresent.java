/*
 * Backs the registration screen's pre-checks: sending an SMS code, checking a mobile number, and
 * checking an account against a mobile number. Each method issues one API call and forwards the
 * full BaseModel to its view callback without inspecting the response code, so the RegisterView
 * decides what a non-success code means. Transport failures go to showError after a null check on
 * the view.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.view.RegisterView;

public class RegisterPresent extends BasePresenter<RegisterView> {

    public RegisterPresent(RegisterView baseView) {
        super(baseView);
    }

    /**
     * 获取短信验证码
     *
     * @param mobile
     */
    public void getSmsCode(String mobile) {
        // Only the mobile number is sent; the result arrives through onSendSmsSucess.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().Sendsms(mobile), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> baseMode) {
                baseView.onSendSmsSucess(baseMode);
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null){
                    baseView.showError(message);
                }
            }
        });

    }

    /**
     * 校验验证码
     *
     */
    public void getcheckMobile(String mobile){
        // Only the mobile number is passed to checkSms; the method takes no code argument.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().checkSms(mobile), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> baseMode) {
                baseView.oncheckMobileSucess(baseMode);
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null){
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * 账号校验
     *
     */
    public void getcheckAccount(String account, String mobile){
        // account and mobile are passed to checkAccount in that order, and the reply goes to
        // oncheckAccountSucess.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().checkAccount(account, mobile), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> baseMode) {
                baseView.oncheckAccountSucess(baseMode);
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null){
                    baseView.showError(message);
                }
            }
        });
    }
}
