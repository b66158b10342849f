/*
 * Sends the shipping details a user enters for a return (express code, tracking number, remark,
 * initiator and refund id) and reports the outcome to ChooseLogisticsView.
 */
package com.shop.hsz88.ui.returns.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.returns.view.ChooseLogisticsView;

public class ChooseLogisticsPresenter extends BasePresenter<ChooseLogisticsView> {
    public ChooseLogisticsPresenter(ChooseLogisticsView baseView) {
        super(baseView);
    }

    /**
     * The loading indicator is hidden on both success and failure. Codes 200 and 10000 both count
     * as success and trigger submitLogisticsSuccess; any other code shows the server's message.
     * Every callback is skipped when baseView is null.
     */
    public void submitLogistics(String id, String expressCode, String number, String remark, String initBy, String refundId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().submitLogistics(id, expressCode, number, remark, initBy, refundId), new BaseObserver<BaseModel<String>>() {
            @Override
            protected void OnSuccess(BaseModel<String> model) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (model.getCode() == 200 || model.getCode() == 10000) {
                        baseView.submitLogisticsSuccess();
                    } else {
                        baseView.showError(model.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String errorMsg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
