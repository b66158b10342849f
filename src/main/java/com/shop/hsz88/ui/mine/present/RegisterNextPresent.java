/*
 * Submits a registration form through the API service and reports the outcome to a
 * RegisterNextView.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.view.RegisterNextView;

import java.util.HashMap;

public class RegisterNextPresent extends BasePresenter<RegisterNextView> {

    public RegisterNextPresent(RegisterNextView baseView) {
        super(baseView);
    }

    /**
     * 注册
     *
     */
    public void RegisterAccount(HashMap<String,String> hashMap){
        // The caller-built map is sent as is, and on success the whole BaseModel, with its code
        // and message, goes to onRegisterSucess without a code check here, so the view judges
        // whether registration was accepted.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().register(hashMap), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<Object> baseMode) {
                baseView.onRegisterSucess(baseMode);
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
