/*
 * Drives three order-confirmation requests: confirmation data for an immediate purchase, order
 * submission, and saving the delivery address. Each method builds its request, registers it with
 * addDisposable, and maps the code in the BaseModel onto OrderView callbacks. In this class only
 * code 10000 counts as success. Every reply, success or not, first calls hideLoading, so the view
 * is expected to have shown a loading state before the call. submitOrder gives one more code
 * special handling.
 */
package com.shop.hsz88.ui.order.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.order.OrderView;
import com.shop.hsz88.ui.order.bean.AddOrderBean;
import com.shop.hsz88.ui.shopcar.bean.ConfirmOrderBean;

import java.util.HashMap;
import java.util.List;

public class OrderPresenter extends BasePresenter<OrderView> {
    public OrderPresenter(OrderView view) {
        super(view);
    }

    /**
     * 提交订单请求
     */
    public void submitOrder(String billId, String addressId, String couponsId,String orderType) {
        // This observer is built without baseView, unlike the one in UpDataSaveAdder.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService()
                        .addOrder(billId, addressId, couponsId,orderType),
                new BaseObserver<BaseModel<AddOrderBean>>() {

                    @Override
                    protected void OnSuccess(BaseModel<AddOrderBean> listBaseModel) {

                        if (null != baseView) {
                            baseView.hideLoading();
                            // 10000 passes the AddOrderBean to submitOrderSuccess.
                            if (listBaseModel.getCode() == 10000) {
                                baseView.submitOrderSuccess(listBaseModel.getData());
                            } else if (listBaseModel.getCode() == 10029) {
                                baseView.showError(listBaseModel.getMessage());
                                baseView.submitOrderFailure(listBaseModel.getMessage());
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
    /**
     * 立即购买获取确认订单信息
     */
    public void buyConfirmOrder(String billId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService()
                        .buyConfirmOrder(billId),
                new BaseObserver<BaseModel<ConfirmOrderBean>>() {
                    @Override
                    protected void OnSuccess(BaseModel<ConfirmOrderBean> listBaseModel) {
                        if (null != baseView) {
                            baseView.hideLoading();
                            // Only 10000 delivers the ConfirmOrderBean. Any other code, including
                            // 200, is shown as an error.
                            if (listBaseModel.getCode() == 10000) {//成功
                                baseView.ConfirmOrderSuccess(listBaseModel.getData());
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
    /**
     * 提交保存订单地址
     */
    public void UpDataSaveAdder(String id, String mobile, String contact, String areaId, String address,
                                String provinceId, String cityId, String districtId) {
        // Each argument goes into the map under its own parameter name, and the map is sent as the
        // request for OrderUpDataAddress. A null argument is stored as a null value, because
        // HashMap permits it.
        HashMap<String, String> holder = new HashMap<>();
        holder.put("id", id);
        holder.put("mobile", mobile);
        holder.put("contact", contact);
        holder.put("areaId", areaId);
        holder.put("address", address);
        holder.put("provinceId", provinceId);
        holder.put("cityId", cityId);
        holder.put("districtId", districtId);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService()
                        .OrderUpDataAddress(holder),
                new BaseObserver<BaseModel<List<ConfirmOrderBean.Addrs>>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<List<ConfirmOrderBean.Addrs>> listBaseModel) {
                        baseView.hideLoading();
                        if (listBaseModel.getCode() == 10000) {//成功
                            // The view receives the whole BaseModel holding the list of addresses,
                            // not just its data.
                            baseView.onAdderSaveSucess(listBaseModel);
                        } else {
                            baseView.showError(listBaseModel.getMessage());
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
