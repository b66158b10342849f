/*
 * Loads the detail of a return identified by a single id and cancels the return, reporting to a
 * ReturnsProgressUnDeliverView. Each request is registered through addDisposable with a
 * BaseObserver. On a response, loading is hidden, codes 10000 and 200 count as success, and other
 * codes and failures show an error message. The view is null-checked in every callback.
 */
package com.shop.hsz88.ui.returns.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.returns.bean.ReturnsProgressUnDeliverBean;
import com.shop.hsz88.ui.returns.view.ReturnsProgressUnDeliverView;

public class ReturnsProgressUnDeliverPresenter extends BasePresenter<ReturnsProgressUnDeliverView> {

    public ReturnsProgressUnDeliverPresenter(ReturnsProgressUnDeliverView baseView) {
        super(baseView);
    }

    /**
     * 获取退货订单详情
     * @param returnsId 退货订单
     */
    public void requestReturnsDetail(String returnsId) {
        // Only the return id is sent, passed through as given, including null.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().returnsProgressUnDeliverDetail(returnsId), new BaseObserver<BaseModel<ReturnsProgressUnDeliverBean>>() {


            @Override
            protected void OnSuccess(BaseModel<ReturnsProgressUnDeliverBean> data) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (data.getCode() == 10000 || data.getCode() == 200) {
                        baseView.showReturnsDetail(data.getData());
                    } else {
                        baseView.showError(data.getMessage());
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

    /**
     * 取消退货订单
     */
    public void ReturnsApplyPayCancel(String orderId,String status) {
        // Unlike the detail request's observer, this one is built with baseView and its callbacks
        // are public. The response handling is the same, with success calling
        // cancelReturnsSuccess.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().ReturnsApplyPayCancel(orderId,status), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void OnSuccess(BaseModel<String> data) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (data.getCode() == 10000 || data.getCode() == 200) {
                        baseView.cancelReturnsSuccess();
                    } else {
                        baseView.showError(data.getMessage());
                    }
                }
            }

            @Override
            public void OnFail(String errorMsg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
