/*
 * Fetches the detail of one return and cancels it, passing each result to a ReturnsProgressView.
 * Each request from the API service is registered through addDisposable with a BaseObserver. Its
 * callbacks first hide the loading indicator, then either deliver the result or show an error. A
 * response counts as successful only when its code is 10000 or 200; any other code shows the
 * server's message. The view is null-checked before each callback touches it.
 */
package com.shop.hsz88.ui.returns.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.returns.bean.ReturnsProgressBean;
import com.shop.hsz88.ui.returns.view.ReturnsProgressView;

public class ReturnsProgressPresenter extends BasePresenter<ReturnsProgressView> {

    public ReturnsProgressPresenter(ReturnsProgressView baseView) {
        super(baseView);
    }

    /**
     * 获取退货订单详情
     * @param returnId 退货订单id
     * @param orderId 订单id
     * @param orderGoodsId 退货商品id
     */
    public void requestReturnsDetail(String returnId,String orderId,String orderGoodsId) {
        // All three ids go to the detail endpoint unchanged; nothing here checks them for null or
        // empty values.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().returnsProgressDetail(returnId,orderId,orderGoodsId), new BaseObserver<BaseModel<ReturnsProgressBean>>() {


            @Override
            protected void OnSuccess(BaseModel<ReturnsProgressBean> data) {
                if (baseView != null) {
                    baseView.hideLoading();
                    // For example, a code of 500 shows data.getMessage() instead, whatever the
                    // body holds.
                    if (data.getCode() == 10000 || data.getCode() == 200) {
                        baseView.showReturnsDetail(data.getData());
                    } else {
                        baseView.showError(data.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String errorMsg) {
                // Failed requests arrive here with a ready message, and loading is hidden just as
                // on the success path, so the indicator is cleared on either outcome.
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(errorMsg);
                }
            }
        });
    }


    /**
     * 取消退货订单
     * @param returnId 退货订单id
     * @param orderId 订单id
     * @param orderGoodsId 退货商品id
     */
    public void cancelReturn(String returnId,String orderId,String orderGoodsId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().cancelReturns(returnId,orderId,orderGoodsId), new BaseObserver<BaseModel<String>>() {


            @Override
            protected void OnSuccess(BaseModel<String> data) {
                if (baseView != null) {
                    baseView.hideLoading();
                    // The String payload is not used; only the code decides whether
                    // cancelReturnsSuccess fires.
                    if (data.getCode() == 10000 || data.getCode() == 200) {
                        baseView.cancelReturnsSuccess();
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
}
