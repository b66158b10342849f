/*
 * Starts a payment on a separate payment host and fetches a token from the shop host, reporting to
 * a PayView. payOrder sends a JSON body built from its arguments and treats only code 200 as
 * success. getYptToken treats only 10000 as success. Each request is registered with
 * addDisposable, and any other code or a failure is passed to showError.
 */
package com.shop.hsz88.ui.order.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.order.PayView;
import com.shop.hsz88.ui.order.bean.TokenCodeBean;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PayPresent extends BasePresenter<PayView> {
    public PayPresent(PayView view) {
        super(view);
    }

    /**
     * Every value goes into the map as a string, so payType is sent as JSON text. For example, 2
     * becomes "2", not a number.
     */
    public void payOrder(String buyerId, String createDate, String summaryOrderId, int payType, String platformCode, String payMoney) {
        HashMap<String, String> params = new HashMap<>();
        params.put("buyerId", buyerId);
        params.put("createDate", createDate);
        params.put("summaryOrderId", summaryOrderId);
        params.put("payType", payType + "");
        params.put("platformCode", platformCode);
        params.put("payMoney", payMoney);
        // The map is serialized into one JSON object whose keys match the parameter names. A
        // HashMap keeps no order, so the key order in the body is not fixed.
        JSONObject jsonObject = new JSONObject(params);
        // The body is sent with a JSON content type in UTF-8, not as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        // This call uses a different base URL from every other request in these presenters.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://pay.example/").getApiService().payOrder(body),
                new BaseObserver<BaseModel<Object>>() {

                    @Override
                    protected void OnSuccess(BaseModel<Object> listBaseModel) {
                        if (null != baseView) {
                            baseView.hideLoading();
                            // The payment host reports success as 200. The token request below
                            // expects 10000.
                            if (listBaseModel.getCode() == 200) {//成功
                                baseView.OnPaySuccess(listBaseModel.getData());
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

    public void getYptToken() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService()
                        .getYptToken(),
                new BaseObserver<BaseModel<TokenCodeBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<TokenCodeBean> listBaseModel) {
                        // On 10000 the TokenCodeBean goes to onGetTokenSuccess. This request never
                        // calls hideLoading.
                        if (listBaseModel.getCode() == 10000) {//成功
                            baseView.onGetTokenSuccess(listBaseModel.getData());
                        } else {
                            baseView.showError(listBaseModel.getMessage());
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
}
