/*
 * Handles sign-out and the app-version lookup for a SettingView, each as one API call whose
 * observer forwards the result or shows an error.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.home.bean.AppVersionBean;
import com.shop.hsz88.ui.mine.view.SettingView;

public class SettingPresent extends BasePresenter<SettingView> {

    public SettingPresent(SettingView baseView) {
        super(baseView);
    }

    /**
     * 退出登录
     */
    public void signOut(){
        // The sign-out result is passed on whole with no check of its code, so the view reads the
        // code and the Boolean payload itself.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().signOut(), new BaseObserver<BaseModel<Boolean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<Boolean> BaseModel) {
                baseView.onUsersignOutSuccess(BaseModel);
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null)
                    baseView.showError(message);
            }
        });
    }
    public void getAppVersion(){
        // Requests version info with the fixed argument 0. Only code 10000 counts as success here,
        // unlike the 10000-or-200 rule used elsewhere, and the whole BaseModel rather than its
        // data reaches onSuccessGetAppVersionBean.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getAppVersion(0), new BaseObserver<BaseModel<AppVersionBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<AppVersionBean> appVersionBean) {
                if (appVersionBean.getCode() == 10000) {
                    baseView.onSuccessGetAppVersionBean(appVersionBean);
                } else {
                    baseView.showError(appVersionBean.getMessage());
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null)
                    baseView.showError(message);
            }
        });
    }
}
