/*
 * Presenter for address editing: saving an address, deleting one and marking one as the default.
 * Each call sends one request through the shared API service and registers it with addDisposable.
 * A response with code 10000 goes to the matching AdderView success callback with the full
 * response. Any other code shows the server's message, and a failed request shows the failure
 * message if the view is still attached.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.view.AdderView;

import java.util.HashMap;
import java.util.Map;

public class AdderPresent extends BasePresenter<AdderView> {
    public AdderPresent(AdderView baseView) {
        super(baseView);
    }

    /**
     * Saves the address fields in one request; every value, including isDefault, is sent as a
     * string under its own key.
     */
    public void UpDataSaveAdder(String id, String mobile, String contact, String areaId, String address, String isDefault, String provinceId, String cityId, String districtId) {


        // The map only carries the values given, and nothing is checked here, so empty or null
        // fields reach the server as they are.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("mobile", mobile);
        params.put("contact", contact);
        params.put("areaId", areaId);
        params.put("address", address);
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        params.put("districtId", districtId);
        params.put("isDefault", isDefault);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().UpDataAddress(params), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> baseModel) {
                if (baseModel.getCode() == 10000) {
                    baseView.onAdderSaveSucess(baseModel);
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

    /**
     * Deletes the address with this id; success calls onAddressdelSucccess so the view can refresh
     * its list.
     */
    public void getAddressdedel(String id) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getAddress_del(id), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> baseModel) {
                if (baseModel.getCode() == 10000) {
                    baseView.onAddressdelSucccess(baseModel);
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

    /**
     * Marks the address with this id as the default; success calls onAddressDefaultSuccess.
     */
    public void setDefaultAddress(String id) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getAddressDefault(id), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> baseModel) {
                if (baseModel.getCode() == 10000) {
                    baseView.onAddressDefaultSuccess(baseModel);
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
