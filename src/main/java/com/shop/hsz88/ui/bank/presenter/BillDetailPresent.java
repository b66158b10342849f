/*
 * Loads the detail of one withdrawal bill by id and passes the response to BillDetailView, hiding
 * the loading indicator on both success and failure. The request is registered with addDisposable,
 * and each callback skips the view when it is null.
 */
package com.shop.hsz88.ui.bank.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.bank.bean.BillDetailBean;
import com.shop.hsz88.ui.bank.view.BillDetailView;

public class BillDetailPresent extends BasePresenter<BillDetailView> {
    public BillDetailPresent(BillDetailView baseView) {
        super(baseView);
    }

    public void requestWithDrawInfo(int id) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().withDetailBill(id), new BaseObserver<BaseModel<BillDetailBean>>() {
            @Override
            protected void OnSuccess(BaseModel<BillDetailBean> billDetailBeanBaseModel) {
                // The whole response model is forwarded without a status check.
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onBillDetailSuccess(billDetailBeanBaseModel);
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
