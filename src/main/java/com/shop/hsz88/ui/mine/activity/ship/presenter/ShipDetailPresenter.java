/*
 * Loads one shipment's detail from the server and forwards the outcome to a ShipDetailView.
 * requestShipDetail builds the call on a client for a fixed base URL and registers it through
 * addDisposable. The observer's OnSuccess or OnFail then hides loading and shows either the data
 * or an error message.
 */
package com.shop.hsz88.ui.mine.activity.ship.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.activity.ship.bean.ShipDetailBean;
import com.shop.hsz88.ui.mine.activity.ship.view.ShipDetailView;

public class ShipDetailPresenter extends BasePresenter<ShipDetailView> {
    public ShipDetailPresenter(ShipDetailView baseView) {
        super(baseView);
    }

    /**
     * All four arguments go straight into getShipDetail unchanged; nothing is validated here.
     */
    public void requestShipDetail(String username,String companyAccountId,String payType,String id){
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                        .getShipDetail(username,companyAccountId,payType,id),new BaseObserver<BaseModel<ShipDetailBean>>(){

            @Override
            protected void OnSuccess(BaseModel<ShipDetailBean> shipDetailBeanBaseModel) {
                // Every UI call is skipped when baseView is null.
                if (baseView!=null){
                    baseView.hideLoading();
                    // Both 10000 and 200 count as success; any other code, e.g. 500, shows the
                    // server message instead.
                    if (shipDetailBeanBaseModel.getCode()==10000||shipDetailBeanBaseModel.getCode()==200){
                        baseView.showShipDetail(shipDetailBeanBaseModel.getData());
                    }else {
                        baseView.showError(shipDetailBeanBaseModel.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView!=null){
                    baseView.hideLoading();
                    baseView.showError(message);
                }
            }
        });
    }
}
