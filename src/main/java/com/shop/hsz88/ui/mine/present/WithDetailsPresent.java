/*
 * Fetches the details of one withdrawal record by numeric id for a WithDetailsView. It hides the
 * loading indicator, then delivers either the BaseModel result or the failure message.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.bank.bean.WithDetailBean;
import com.shop.hsz88.ui.mine.view.WithDetailsView;

public class WithDetailsPresent extends BasePresenter<WithDetailsView> {

    public WithDetailsPresent(WithDetailsView mView) {
        super(mView);
    }

    /**
     *a. 查询提现详情
     */
    public void requestWithDetailInfo(int id) {
        // The observer is created without the view argument the other presenters pass. The view is
        // reached through baseView inside each callback, where it is null-checked on both paths.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().withDetailDraw(id), new BaseObserver<BaseModel<WithDetailBean>>() {
            @Override
            protected void OnSuccess(BaseModel<WithDetailBean> o) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onWithDetailsSuccess(o);
                }
            }

            @Override
            protected void OnFail(String msg) {
                if (baseView != null) {baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }
}
