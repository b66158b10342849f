/*
 * Sends order-list, cancel, delete and confirm-receipt requests through the API service and relays
 * each result to an OrderListView. Every method builds its call on RetrofitManager's base-URL
 * instance and hands it to addDisposable with a BaseObserver, whose OnSuccess or OnFail picks the
 * view callback. A response counts as success only when its code is 10000 or 200; any other code
 * sends the server message to showError. Each callback checks baseView for null before using it,
 * and the cancel, delete and confirm paths also call hideLoading before reporting.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.OrderListBean;
import com.shop.hsz88.ui.mine.view.OrderListView;

import java.util.HashMap;

public class OrderListPresent extends BasePresenter<OrderListView> {

    public OrderListPresent(OrderListView baseView) {
        super(baseView);
    }

    /**
     * Builds the query map for one page of orders; the orderNumber argument is sent under the key
     * order_status, and pageSize and currentPage go in as Integer values.
     */
    public void getOrderList(String orderBy, String orderNumber, int pageSize, int currentPage, String activityType){
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("order_status", orderNumber);
        hashMap.put("orderBy", orderBy);
        hashMap.put("currentPage", currentPage);
        hashMap.put("pageSize", pageSize);
        // When activityType is null the key is left out of the map entirely, so no activityType
        // entry is sent.
        if (activityType != null)
            hashMap.put("activityType", activityType);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getOrderList(hashMap), new BaseObserver<BaseModel<OrderListBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<OrderListBean> bean) {
                // Unlike the cancel, delete and confirm paths, this handler never calls
                // hideLoading, and it passes only the data bean on, not the whole BaseModel.
                if (baseView != null)
                    if (bean.getCode() == 10000 || bean.getCode() == 200){
                        baseView.onOrderSuccess(bean.getData());
                    }else {
                        baseView.showError(bean.getMessage());
                    }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView!= null)
                    baseView.showError(message);
            }
        });
    }

    /**
     * 取消订单
     */
    public void getOrderCancel(String orderNumber,String order_status,String cancelReason,String activityType){
        // The four values go straight to the API call without a map, and success carries no
        // payload to the view, only the onOrderCancelSuccess signal.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getOrderCancel(orderNumber, order_status, cancelReason, activityType), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> bean) {
                if (baseView != null){
                    // hideLoading runs before the code check, so the loading state ends on
                    // accepted and rejected responses alike.
                    baseView.hideLoading();
                    if (bean.getCode() == 10000 || bean.getCode() == 200){
                        baseView.onOrderCancelSuccess();
                    }else {
                        baseView.showError(bean.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null){
                    baseView.hideLoading();
                    baseView.showError(message);
                }
            }
        });

    }

    /**
     * 删除订单
     */
    public void getOrderDelete(String orderNumber, String order_status, String activityType){
        // Same flow as cancel but without a reason argument; success is reported through
        // onOrderDeleteSuccess.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getOrderDelete(orderNumber, order_status, activityType), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> bean) {
                if (baseView != null){
                    baseView.hideLoading();
                    if (bean.getCode() == 10000 || bean.getCode() == 200){
                        baseView.onOrderDeleteSuccess();
                    }else {
                        baseView.showError(bean.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null){
                    baseView.hideLoading();
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * 确认收货
     */
    public void getOrderConfirm(String orderNumber){
        // Needs only the order number; the handlers here are declared public rather than
        // protected, but the flow matches the other handlers.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getOrderConfirm(orderNumber), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void OnSuccess(BaseModel<String> bean) {
                if (baseView != null){
                    baseView.hideLoading();
                    if (bean.getCode() == 10000 || bean.getCode() == 200){
                        baseView.onOrderConfirmSuccess();
                    }else {
                        baseView.showError(bean.getMessage());
                    }
                }
            }

            @Override
            public void OnFail(String message) {
                if (baseView != null){
                    baseView.hideLoading();
                    baseView.showError(message);
                }
            }
        });
    }
}
