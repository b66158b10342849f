/*
 * Presenter for the first step of password retrieval. It requests an SMS code of a given type and
 * checks a mobile number together with its code. Both requests go through the RetrofitManager API
 * service and are registered with addDisposable. Each reply reaches its FindPswView callback
 * without a code check, and failures are shown when the view exists.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.view.FindPswView;

public class FindPswPresent extends BasePresenter<FindPswView> {


    public FindPswPresent(FindPswView baseView) {
        super(baseView);
    }

    /**
     * 获取验证码
     */
    public void getSmsCode(String type)
    {
        // The type is forwarded to Sendsms unchanged, the same call that
        // ChangePasswordPersent.getSmsCode makes.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().Sendsms(type), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> model) {
                baseView.onSendSmsSucess(model);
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
     * 手机验证
     *
     * @param mobile              用户手机号
     * @param validationCode      验证码
     */
    public void getcheckMobile(String mobile, String validationCode) {
        // The mobile number and the code are sent as separate parameters. Any mismatch has to be
        // read from the model that oncheckMobileSucess receives.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().checkmobile(mobile, validationCode), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> model) {
                baseView.oncheckMobileSucess(model);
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
