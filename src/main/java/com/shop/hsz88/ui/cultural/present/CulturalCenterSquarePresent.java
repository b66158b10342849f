/*
 * Loads the culture-square column list from the fixed API host and hands it to the view. The
 * request is registered through addDisposable. A response with code 10000 goes to the success
 * callback with the whole model, any other code shows the server's message, and a transport
 * failure shows the failure text.
 */
package com.shop.hsz88.ui.cultural.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.cultural.bean.CulturalCenterSquareColumnBean;
import com.shop.hsz88.ui.cultural.view.CulturalCenterSquareView;

public class CulturalCenterSquarePresent extends BasePresenter<CulturalCenterSquareView> {

    public CulturalCenterSquarePresent(CulturalCenterSquareView baseView) {
        super(baseView);
    }

    public void getColumnList() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getColumnList(), new BaseObserver<BaseModel<CulturalCenterSquareColumnBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<CulturalCenterSquareColumnBean> response) {
                if (response.getCode() == 10000) {
                    baseView.onSuccessGetCulturalCenterColumnList(response);
                } else {
                    baseView.showError(response.getMessage());
                }
            }

            @Override
            protected void OnFail(String info) {
                // Failure text reaches the view only while baseView is non-null.
                if (baseView != null) {
                    baseView.showError(info);
                }
            }
        });

    }
}
