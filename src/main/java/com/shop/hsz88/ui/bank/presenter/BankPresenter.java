/*
 * Drives the bank-card screen. Each method starts one request through the API service, registers
 * it with addDisposable and reports the result to the attached BankView. The list and remove calls
 * hide the loading indicator on both outcomes. The two SMS-related calls pass the view to
 * BaseObserver's constructor and never call hideLoading themselves. Callbacks check that the view
 * is non-null before using it, except the SMS success path.
 */
package com.shop.hsz88.ui.bank.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.bank.bean.BankListBean;
import com.shop.hsz88.ui.bank.view.BankView;

public class BankPresenter extends BasePresenter<BankView> {

    public BankPresenter(BankView baseView) {
        super(baseView);
    }

    /**
     * Fetches the user's bank cards and hands the whole response model to showBankInfo, so the
     * view reads the status and data from it.
     */
    public void requestBankInfo() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().bankList(), new BaseObserver<BaseModel<BankListBean>>() {
            @Override
            protected void OnSuccess(BaseModel<BankListBean> bankListBeanBaseModel) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showBankInfo(bankListBeanBaseModel);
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
     * Removes the card with the given id. The view gets the raw response, with an untyped payload,
     * in removeSuccess.
     */
    public void removeBank(int id) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().bankRemove(id), new BaseObserver<BaseModel<Object>>() {
            @Override
            protected void OnSuccess(BaseModel<Object> bankListBeanBaseModel) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.removeSuccess(bankListBeanBaseModel);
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
     * Asks the server to send an SMS code, passing code as the request argument. The response
     * model goes straight to onSendSmsSucess with no status check.
     */
    public void getSmsCode(String code) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().Sendsms(code), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> baseModel) {
                baseView.onSendSmsSucess(baseModel);
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null) {
                    baseView.showError(error);
                }
            }
        });
    }

    public void verifyCode(String code, String id) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().verifyCode(code, id), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> baseModel) {
                // Only status 10000 counts as verified. Any other status shows the server's
                // message as an error.
                if (baseModel.getCode() == 10000) {
                    baseView.onVerifyCodeSuccess(baseModel);
                } else {
                    if (baseView != null) {
                        baseView.showError(baseModel.getMessage());
                    }
                }

            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null) {
                    baseView.showError(error);
                }
            }
        });
    }
}
