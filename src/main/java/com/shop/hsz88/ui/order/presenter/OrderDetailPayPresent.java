/*
 * Loads an order's detail and cancels an order through the API service, then reports each outcome
 * to an OrderDetailPayView. Each request is registered with addDisposable, together with a
 * BaseObserver built around baseView. Both requests treat response codes 200 and 10000 as success.
 * Any other code shows the server's message, and a transport failure shows its error string. Every
 * callback first checks that baseView is not null.
 */
package com.shop.hsz88.ui.order.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.order.OrderDetailPayView;
import com.shop.hsz88.ui.order.bean.OrderDetailPayBean;

public class OrderDetailPayPresent extends BasePresenter<OrderDetailPayView> {

    public OrderDetailPayPresent(OrderDetailPayView view) {
        super(view);
    }

    public void getOrderDetailPay(String orderId) {
        // The request and its observer are registered together through addDisposable, so the
        // presenter holds the subscription.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService()
                        .getOrderDetail(orderId),
                new BaseObserver<BaseModel<OrderDetailPayBean>>(baseView) {

                    @Override
                    protected void OnSuccess(BaseModel<OrderDetailPayBean> listBaseModel) {
                        if (null != baseView) {
                            // This endpoint accepts two success codes. Any other code is shown to
                            // the user as an error, and onOrderDetailPaySuccess is not called.
                            if (listBaseModel.getCode() == 200 || listBaseModel.getCode() == 10000) {
                                baseView.onOrderDetailPaySuccess(listBaseModel.getData());
                            } else {
                                baseView.showError(listBaseModel.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void OnFail(String error) {
                        if (null != baseView) {
                            baseView.showError(error);
                        }
                    }


                });
    }

    /**
     * token, reasonType and reason are passed unchanged to getOrderCancel. No checks are made on
     * them here.
     */
    public void getOrderCancel(String orderId, String token, String reasonType, String reason) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService()
                        .getOrderCancel(orderId,token,reasonType,reason),
                new BaseObserver<BaseModel<String>>(baseView) {

                    @Override
                    protected void OnSuccess(BaseModel<String> listBaseModel) {

                        if (null != baseView) {
                            // hideLoading is called before every cancel outcome is dispatched,
                            // whether success, error code or failure. The detail request above
                            // never calls hideLoading.
                            baseView.hideLoading();
                            if (listBaseModel.getCode() == 10000||listBaseModel.getCode() == 200) {
                                baseView.onOrderCancelSuccess();
                            } else {
                                baseView.showError(listBaseModel.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void OnFail(String error) {
                        if (null != baseView) {
                            baseView.hideLoading();
                            baseView.showError(error);
                        }
                    }


                });
    }
}
