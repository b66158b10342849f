/*
 * Presenter that saves a new address: saveAdder packs the form values into a string map and posts
 * it through RetrofitManager's API service, then on code 10000 reports success to the
 * NewAdderView, otherwise shows the server message or the failure text.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.view.NewAdderView;

import java.util.HashMap;

public class NewAdderPresent extends BasePresenter<NewAdderView> {
    public NewAdderPresent(NewAdderView baseView) {
        super(baseView);
    }
    public void saveAdder(String mobile,String contact,String area,String address,
                          String isDefault,String provinceId,String cityId,String districtId){
        HashMap<String,String> map = new HashMap<>();
        map.put("address",address);
        map.put("contact",contact);
        map.put("isDefault",isDefault);
        map.put("mobile",mobile);
        // The area parameter is stored under the key areaId, and all eight values, isDefault
        // included, travel as strings exactly as the caller passed them.
        map.put("areaId",area);
        map.put("provinceId",provinceId);
        map.put("cityId",cityId);
        map.put("districtId",districtId);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getAddressAdd(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> o) {
                if (o.getCode() == 10000){
                    baseView.onAdderSaveSuccess(o);
                }else {
                    baseView.showError(o.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if(baseView != null){
                    baseView.showError(error);
                }
            }
        });
    }
}
