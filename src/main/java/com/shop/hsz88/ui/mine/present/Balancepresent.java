/*
 * Presenter that fetches one page of earnings data and passes the full response to its BalanceView
 * when the code is 10000. Other codes and failed requests are shown as error messages.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.activity.myearnings.bean.MyEarningsBean;
import com.shop.hsz88.ui.mine.view.BalanceView;

public class Balancepresent extends BasePresenter<BalanceView> {
    public Balancepresent(BalanceView baseView) {
        super(baseView);
    }

    /**
     * currentPage and pageSize go straight into the request, so paging is left to the caller.
     */
    public void getMyEarningsInfo(int currentPage, int pageSize) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getMyEarningsInfo(currentPage, pageSize), new BaseObserver<BaseModel<MyEarningsBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<MyEarningsBean> baseModel) {
                if (baseModel.getCode() == 10000) {
                    baseView.onSuccessMyEarningsInfo(baseModel);
                } else {
                    baseView.showError(baseModel.getMessage());
                }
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
