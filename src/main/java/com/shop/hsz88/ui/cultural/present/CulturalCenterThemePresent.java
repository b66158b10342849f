/*
 * Fetches the culture theme list from the fixed API host and, when the response code is 10000,
 * passes the full response model to the view. The request is registered through addDisposable.
 */
package com.shop.hsz88.ui.cultural.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.cultural.bean.CulturalCenterThemeBean;
import com.shop.hsz88.ui.cultural.view.CulturalCenterThemeView;

public class CulturalCenterThemePresent extends BasePresenter<CulturalCenterThemeView> {

    public CulturalCenterThemePresent(CulturalCenterThemeView baseView) {
        super(baseView);
    }

    public void getCultureThemeList() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getCultureThemeList(), new BaseObserver<BaseModel<CulturalCenterThemeBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<CulturalCenterThemeBean> response) {
                // 10000 is the success code, and any other code shows the response message instead
                // of delivering data.
                if (response.getCode() == 10000) {
                    baseView.onSuccessGetCultureThemeList(response);
                } else {
                    baseView.showError(response.getMessage());
                }
            }

            @Override
            protected void OnFail(String info) {
                // A transport failure shows its text only while a view is attached.
                if (baseView != null) {
                    baseView.showError(info);
                }
            }
        });

    }
}
