/*
 * Presenter for the order detail screen: it loads an order's details and sends cancel, delete,
 * confirm, active-order confirm and return-payment cancel requests, reporting each to an
 * OrderDetailView. Every method builds a request through RetrofitManager's API service and
 * registers it via addDisposable with a BaseObserver. Unlike the other presenters shown, each
 * handler here accepts both 200 and 10000 as success, and every OnSuccess checks the view for null
 * before using it. The five action methods also call hideLoading on both success and failure so
 * the view's loading state is cleared whatever the outcome; getOrderDetail does not call it.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.view.OrderDetailView;
import com.shop.hsz88.ui.order.bean.OrderDetailPayBean;

public class OrderDetailPresent extends BasePresenter<OrderDetailView> {
    public OrderDetailPresent(OrderDetailView baseView) {
        super(baseView);
    }
    public void getOrderDetail(String orderId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getOrderDetail(orderId), new BaseObserver<BaseModel<OrderDetailPayBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<OrderDetailPayBean> orderDetailPayBeanBaseModel) {
                if (baseView != null){
                    if (orderDetailPayBeanBaseModel.getCode() == 200 || orderDetailPayBeanBaseModel.getCode() == 10000){
                        // Only the payload from getData is passed on, not the whole BaseModel, so
                        // on success the view receives no code or message.
                        baseView.onOrderDetailSuccess(orderDetailPayBeanBaseModel.getData());
                    }else {
                        baseView.showError(orderDetailPayBeanBaseModel.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null){
                    baseView.showError(error);
                }
            }
        });
    }
    public void getOrderCancel(String orderId,String cancelReason) {
        // The two trailing arguments are sent as empty strings; only orderId and cancelReason come
        // from the caller.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getOrderCancel(orderId,cancelReason,"",""), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> getcardDetail) {
                if (baseView != null){
                    // hideLoading runs before the code check, so it is called for both accepted
                    // and rejected replies.
                    baseView.hideLoading();
                    if (getcardDetail.getCode() == 10000 || getcardDetail.getCode() == 200){
                        baseView.onOrderCancelSuccess();
                    }else {
                        baseView.showError(getcardDetail.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null){
                    // On a transport failure the loading state is cleared first, then the error
                    // text is shown.
                    baseView.hideLoading();
                    baseView.showError(error);
                }
            }
        });
    }
    public void getOrderDelete(String orderId,String access_token) {
        // access_token is passed as the second argument and the third is always an empty string.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getOrderDelete(orderId,access_token,""), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> getcardDetail) {
                if (baseView != null){
                    baseView.hideLoading();
                    if (getcardDetail.getCode() == 10000 || getcardDetail.getCode() == 200){
                        baseView.onOrderDeleteSuccess();
                    }else {
                        baseView.showError(getcardDetail.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null){
                    baseView.hideLoading();
                    baseView.showError(error);
                }
            }
        });
    }
    /**
     * Sends only access_token, with no order id argument.
     */
    public void getOrderConfirm(String access_token) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getOrderConfirm(access_token), new BaseObserver<BaseModel<String>>(baseView) {
            // These handlers are declared public rather than protected; their behaviour otherwise
            // matches the cancel and delete handlers.
            @Override
            public void OnSuccess(BaseModel<String> getcardDetail) {
                if (baseView != null){
                    baseView.hideLoading();
                    if (getcardDetail.getCode() == 10000 || getcardDetail.getCode() == 200){
                        baseView.onOrderConfirmSuccess();
                    }else {
                        baseView.showError(getcardDetail.getMessage());
                    }
                }
            }

            @Override
            public void OnFail(String error) {
                if (baseView != null){
                    baseView.hideLoading();
                    baseView.showError(error);
                }
            }
        });
    }
    /**
     * activeId is sent as an int alongside orderSn; on success onActiveOrderConfirmSuccess is
     * called with no payload from the reply.
     */
    public void getActiveOrderConfirm(String orderSn,int activeId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getActiveOrderConfirm(orderSn,activeId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void OnSuccess(BaseModel<String> getcardDetail) {
                if (baseView != null){
                    baseView.hideLoading();
                    if (getcardDetail.getCode() == 10000 || getcardDetail.getCode() == 200){
                        baseView.onActiveOrderConfirmSuccess();
                    }else {
                        baseView.showError(getcardDetail.getMessage());
                    }
                }
            }

            @Override
            public void OnFail(String error) {
                if (baseView != null){
                    baseView.hideLoading();
                    baseView.showError(error);
                }
            }
        });
    }
    /**
     * id and orderSn are passed unchanged, and the success callback carries no data from the
     * reply.
     */
    public void ReturnsApplyPayCancel(String id,String orderSn) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().ReturnsApplyPayCancel(id,orderSn), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void OnSuccess(BaseModel<String> getcardDetail) {
                if (baseView != null){
                    baseView.hideLoading();
                    if (getcardDetail.getCode() == 10000 || getcardDetail.getCode() == 200){
                        baseView.onReturnsApplyPayCancelSuccess();
                    }else {
                        baseView.showError(getcardDetail.getMessage());
                    }
                }
            }

            @Override
            public void OnFail(String error) {
                if (baseView != null){
                    baseView.hideLoading();
                    baseView.showError(error);
                }
            }
        });
    }
}
