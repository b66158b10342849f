/*
 * Loads one page of content for the given columns and hands the whole response to
 * CulturalRecommendView, reporting a code other than 10000, or a failure, through showError.
 */
package com.shop.hsz88.ui.cultural.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendBean;
import com.shop.hsz88.ui.cultural.view.CulturalRecommendView;
import com.shop.hsz88.utils.MyAppUtils;

public class CulturalRecommendPresent extends BasePresenter<CulturalRecommendView> {

    public CulturalRecommendPresent(CulturalRecommendView baseView) {
        super(baseView);
    }

    /**
     * Page size is fixed at 10, the argument after orderBy is always an empty string, and the
     * current user id from MyAppUtils is appended; columnIds is forwarded as one unsplit string.
     */
    public void getCultureColumnList(String columnIds, int page, String orderBy) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://content.example/").getApiService().getCultureColumnList(columnIds, page, 10, orderBy, "", MyAppUtils.getUserId()), new BaseObserver<BaseModel<CulturalRecommendBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<CulturalRecommendBean> response) {
                if (response.getCode() == 10000) {
                    baseView.onSuccessCultureColumnList(response);
                } else {
                    baseView.showError(response.getMessage());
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
