/*
 * Fetches the area list for one area id and hands the result to the view. The request is
 * registered through addDisposable with a BaseObserver bound to the same view. A reply whose code
 * is 10000 goes to onAreaListSuccess. Any other code, and any failure, shows a message through
 * showError.
 */
package com.shop.hsz88.addresspicker.person;

import com.shop.hsz88.addresspicker.model.AreaListBean;
import com.shop.hsz88.addresspicker.view.AddressListView;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;

/**
 * Desc 地址列表
 */
public class AddressListPresent extends BasePresenter<AddressListView> {

    public AddressListPresent(AddressListView baseView) {
        super(baseView);
    }

    /**
     * 获取地址列表
     */
    public void getAreaList(String areaId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getAreaList(areaId), new BaseObserver<BaseModel<AreaListBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<AreaListBean> t) {
                if (t.getCode()== 10000) {
                    baseView.onAreaListSuccess(t);
                } else {
                    baseView.showError(t.getMessage());
                }
            }

            @Override
            protected void OnFail(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }

            }
        });
    }
}
