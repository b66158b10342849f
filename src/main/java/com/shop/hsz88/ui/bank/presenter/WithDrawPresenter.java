/*
 * Loads withdrawal information and submits withdrawal applications for WithDrawView. Each method
 * starts one request through addDisposable. While the view is attached, it hides loading and
 * either hands the whole response model to the view or shows the error text on failure.
 */
package com.shop.hsz88.ui.bank.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.bank.bean.WithDrawBean;
import com.shop.hsz88.ui.bank.view.WithDrawView;

public class WithDrawPresenter extends BasePresenter<WithDrawView> {


    public WithDrawPresenter(WithDrawView baseView) {
        super(baseView);
    }

    /**
     * Takes no arguments. The result model goes to onWithDrawSuccess without a status check.
     */
    public void requestWithDrawInfo() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().withDraw(), new BaseObserver<BaseModel<WithDrawBean>>() {
            @Override
            protected void OnSuccess(BaseModel<WithDrawBean> withDrawBeanBaseModel) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onWithDrawSuccess(withDrawBeanBaseModel);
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
     * amount and paymd5 are passed straight to withApply with no local checks. The Boolean
     * response goes to onWitCommitSuccess without a status test here.
     */
    public void commitWithDrawInfo(String amount, String paymd5) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().withApply(amount, paymd5), new BaseObserver<BaseModel<Boolean>>() {
            @Override
            protected void OnSuccess(BaseModel<Boolean> withDrawBeanBaseModel) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onWitCommitSuccess(withDrawBeanBaseModel);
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
