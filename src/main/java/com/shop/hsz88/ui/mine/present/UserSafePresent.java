/*
 * Loads the user-center data for a UserSafeView with one API request. The UserCenter result is
 * passed to onUserCenterSuccess and a failure message is passed to showError when the view is
 * present.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.UserCenter;
import com.shop.hsz88.ui.mine.view.UserSafeView;

public class UserSafePresent extends BasePresenter<UserSafeView> {

    public UserSafePresent(UserSafeView mView) {
        super(mView);
    }

    /**
     * a.获取用户中心首页
     */
    public void getUserCenter() {
        // No response code is checked here, so the view receives the whole BaseModel and has to
        // inspect the code itself.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getUserCenter(), new BaseObserver<BaseModel<UserCenter>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<UserCenter> o) {
                baseView.onUserCenterSuccess(o);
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
