/*
 * Presenter for the second step of password retrieval. It sends a caller-built map through the
 * retrievePassword API, passes the whole reply to onFindSucess, and shows failure messages when
 * the view exists.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.view.FindPswNextView;

import java.util.HashMap;

public class FindPswNextPresent extends BasePresenter<FindPswNextView> {

    public FindPswNextPresent(FindPswNextView baseView) {
        super(baseView);
    }

    /**
     * 找回密码
     */
    public void FindPsw(HashMap<String,String> map) {
        // The caller builds the map, and nothing in it is encrypted here. This presenter does the
        // same request as ChangePasswordPersent.FindPsw.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().retrievePassword(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> model) {
                baseView.onFindSucess(model);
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
