/*
 * Requests the culture center's recommended themes and columns from the API service built on a
 * fixed base URL, and routes the result to the attached CulturalCenterView. The subscription is
 * handed to addDisposable from the presenter base.
 */
package com.shop.hsz88.ui.cultural.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendTheme;
import com.shop.hsz88.ui.cultural.view.CulturalCenterView;

public class CulturalCenterPresent extends BasePresenter<CulturalCenterView> {

    public CulturalCenterPresent(CulturalCenterView baseView) {
        super(baseView);
    }

    public void getCultureThemeAndColumn() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getCultureThemeAndColumn(), new BaseObserver<BaseModel<CulturalRecommendTheme>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<CulturalRecommendTheme> response) {
                // Only response code 10000 counts as success and delivers the whole model; any
                // other code shows the server's message, so a completed request can still end in
                // showError.
                if (response.getCode() == 10000) {
                    CulturalCenterPresent.this.baseView.onSuccessCulturalCenterThemeAndColumnList(response);
                } else {
                    CulturalCenterPresent.this.baseView.showError(response.getMessage());
                }
            }

            @Override
            protected void OnFail(String msg) {
                // Failures show the message only while a view is attached; a null view is skipped.
                if (CulturalCenterPresent.this.baseView != null) {
                    CulturalCenterPresent.this.baseView.showError(msg);
                }
            }
        });
    }
}
