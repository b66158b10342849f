/*
 * Requests one page of culture videos for a theme from the fixed API host. On code 10000 the whole
 * response model goes to the view, and other codes or failures go to showError.
 */
package com.shop.hsz88.ui.cultural.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendBean;
import com.shop.hsz88.ui.cultural.view.CulturalCenterVideoView;

public class CulturalCenterVideoPresent extends BasePresenter<CulturalCenterVideoView> {

    public CulturalCenterVideoPresent(CulturalCenterVideoView baseView) {
        super(baseView);
    }

    /**
     * themeId, both type values and page are sent to the API unchanged, so paging is driven
     * entirely by the caller.
     */
    public void getCultureVideoList(String themeId, int type, int type2, int page) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getCultureVideoList(themeId, type, type2, page), new BaseObserver<BaseModel<CulturalRecommendBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<CulturalRecommendBean> response) {
                if (response.getCode() == 10000) {
                    baseView.onSuccessGetCultureVideoList(response);
                } else {
                    // For non-10000 codes the server's message is shown and the success callback
                    // is not called.
                    baseView.showError(response.getMessage());
                }
            }

            @Override
            protected void OnFail(String info) {
                // Failure text is dropped when no view is set.
                if (baseView != null) {
                    baseView.showError(info);
                }
            }
        });

    }

}
