/*
 * Presenter for changing the bound phone number. It requests a code for the new number, saves the
 * binding with that code, sends an SMS code to a number, and verifies a number and code pair. The
 * first three pass the full response to the view without checking its code, so the view must read
 * the code itself; only verifyCode treats 10000 as success and shows the server message otherwise.
 * A failed request always ends in showError when the view is attached.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.view.BindPhoneView;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePresent extends BasePresenter<BindPhoneView> {
    public BindPhonePresent(BindPhoneView baseView) {
        super(baseView);
    }

    /**
     * Asks for a code for the new number, sent under the key new_mobile.
     */
    public void getBindMobileCode(String newMobile) {
        Map<String, String> parmers = new HashMap<>();
        parmers.put("new_mobile", newMobile);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getBindMobileCode(parmers), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<Object> baseModel) {

                // Passed on whatever the code, so a server-side refusal also arrives here.
                baseView.onSendSmsSuccess(baseModel);

            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }
    /**
     * Sends the new number with the code the user received; success and refusal both reach
     * onSaveBindMobileSuccess.
     */
    public void SaveBindMobile(String newMobile,String code) {
        Map<String, String> parmers = new HashMap<>();
        parmers.put("new_mobile", newMobile);
        parmers.put("code",code);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().SaveBindMobile(parmers), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<Object> baseModel) {
                baseView.onSaveBindMobileSuccess(baseModel);

            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }
    /**
     * Sends the number as one argument; the response goes to onSendSmsSucess unchecked.
     */
    public void getSmsCode(String mobile) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().Sendsms(mobile), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> baseModel) {

                baseView.onSendSmsSucess(baseModel);

            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }
    /**
     * Checks the code for this number; only code 10000 calls onVerifyCodeSuccess.
     */
    public void verifyCode(String mobile, String code) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().verifyCode(mobile, code), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> baseModel) {
                if (baseModel.getCode() == 10000) {
                    baseView.onVerifyCodeSuccess(baseModel);
                } else {
                    if (baseView != null) {
                        baseView.showError(baseModel.getMessage());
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
