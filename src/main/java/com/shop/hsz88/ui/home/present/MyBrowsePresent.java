/*
 * Loads one page of browse records for a given user id and hands the reply to a MyBrowseView,
 * using the same request, code check and error routing as the other presenters.
 */
package com.shop.hsz88.ui.home.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.home.bean.MyBrowseBean;
import com.shop.hsz88.ui.home.view.MyBrowseView;

public class MyBrowsePresent extends BasePresenter<MyBrowseView> {
    public MyBrowsePresent(MyBrowseView baseView) {
        super(baseView);
    }

    /**
     * currentPage is sent as its decimal text, so 3 becomes "3", and the page size is fixed at
     * "10", so callers cannot change how many items a page holds. On code 10000 the whole
     * BaseModel, not just its data, reaches the view.
     */
    public void getVenueList(int currentPage, String userId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().
                getShowBrowseList(currentPage + "", userId, "10"), new BaseObserver<BaseModel<MyBrowseBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<MyBrowseBean> value) {
                if (value.getCode() == 10000) {
                    baseView.onSuccessMyBrowseView(value);
                } else {
                    baseView.showError(value.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView == null) return;
                baseView.showError(error);
            }
        });
    }
}
