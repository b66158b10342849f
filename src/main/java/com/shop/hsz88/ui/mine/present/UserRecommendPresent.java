/*
 * Binds a referrer for the current user by sending the given user id to the API and reporting back
 * to a UserRecommendView. The result goes to onUserRecommendSuccess and a request failure goes to
 * showError.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.view.UserRecommendView;

public class UserRecommendPresent extends BasePresenter<UserRecommendView> {

    public UserRecommendPresent(UserRecommendView mView) {
        super(mView);
    }

    /**
     * d.绑定推荐人
     */
    public void bindReferrer(String userId) {
        // The request and a BaseObserver built on the view are handed to addDisposable so the
        // presenter tracks the subscription. No response code is checked, so the view gets the
        // whole BaseModel.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().bindReferrer(userId), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<Object> o) {
                baseView.onUserRecommendSuccess(o);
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
