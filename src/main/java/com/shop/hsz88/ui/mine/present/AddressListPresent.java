/*
 * Presenter that fetches the user's saved addresses and passes them to an AddressListView. A code
 * of 10000 counts as success and any other code shows the server message; failed requests show
 * their message if the view is attached.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.AddressListBean;
import com.shop.hsz88.ui.mine.view.AddressListView;

import java.util.ArrayList;
import java.util.List;

public class AddressListPresent extends BasePresenter<AddressListView> {
    public AddressListPresent(AddressListView baseView) {
        super(baseView);
    }

    public void getAddressList() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getAddress(), new BaseObserver<BaseModel<List<AddressListBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<AddressListBean>> baseModel) {
                if (baseModel.getCode() == 10000) {
                    // A successful response without data becomes an empty list, so the view never
                    // gets null on success.
                    if (baseModel.getData() == null) {
                        baseView.onAddressListSuccess(new ArrayList<>());
                    } else {
                        baseView.onAddressListSuccess(baseModel.getData());
                    }
                } else {
                    baseView.showError(baseModel.getMessage());
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }
}
