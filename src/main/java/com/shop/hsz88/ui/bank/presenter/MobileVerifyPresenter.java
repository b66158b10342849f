/*
 * Handles phone verification. sendCode asks the server to send a code to a number, and verify
 * submits the code the user typed. Both build a JSON body with fastjson from a small map and post
 * it. Only status 10000 counts as success and calls sendSmsSuccess or verifyMobileSuccess; any
 * other status, or a failed request, shows an error. Loading is hidden on every response while the
 * view is attached.
 */
package com.shop.hsz88.ui.bank.presenter;

import com.alibaba.fastjson.JSONObject;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.bank.view.MobileVerifyView;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MobileVerifyPresenter extends BasePresenter<MobileVerifyView> {

    public MobileVerifyPresenter(MobileVerifyView baseView) {
        super(baseView);
    }

    public void verify(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        // The JSONObject wraps the map, so the body holds exactly the entries put above.
        JSONObject jsonObject = new JSONObject(map);
        // Sent as a raw application/json body rather than form fields, so the server receives an
        // object with a single "code" key.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().verifyCode(body), new BaseObserver<BaseModel<String>>() {
            @Override
            protected void OnSuccess(BaseModel<String> stringBaseModel) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (stringBaseModel.getCode() == 10000) {
                        baseView.verifyMobileSuccess();
                    } else {
                        baseView.showError(stringBaseModel.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(error);
                }
            }
        });
    }

    /**
     * Does no local check of phone; whatever string is given goes into the body.
     */
    public void sendCode(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // Besides the number, the body carries type set to "mobile", giving an object with
        // "mobile" and "type" keys.
        map.put("type", "mobile");
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getVerifyCode(body), new BaseObserver<BaseModel<String>>() {
            @Override
            protected void OnSuccess(BaseModel<String> stringBaseModel) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (stringBaseModel.getCode() == 10000) {
                        baseView.sendSmsSuccess();
                    } else {
                        baseView.showError(stringBaseModel.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(error);
                }
            }
        });
    }

}
