/*
 * Requests one page of theme entries for a column and hands the result to a
 * CulturalThemeColumnView. The single method builds the API call from RetrofitManager, registers
 * it through addDisposable, and routes the reply into one of two view callbacks depending on the
 * response code. It also hides the view's loading indicator on every outcome: a success, an error
 * code, or a failed request.
 */
package com.shop.hsz88.ui.cultural.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeColumnContextBean;
import com.shop.hsz88.ui.cultural.view.CulturalThemeColumnView;

public class CulturalThemeColumnPresent extends BasePresenter<CulturalThemeColumnView> {

    public CulturalThemeColumnPresent(CulturalThemeColumnView baseView) {
        super(baseView);
    }

    /**
     * page, columnsort and columnName are forwarded unchanged as the three query arguments, and no
     * page size argument is sent with this call.
     */
    public void getCulturalRecommendThemeListByColumnId(int page, int columnsort, String columnName) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getCulturalRecommendThemeListByColumnId(page, columnsort, columnName),
                new BaseObserver<BaseModel<CulturalRecommendThemeColumnContextBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<CulturalRecommendThemeColumnContextBean> baseModel) {
                        // Hiding the loading indicator before the code check dismisses it both for
                        // a 10000 response and for any other code, so the indicator goes away
                        // whenever the server answers.
                        baseView.hideLoading();
                        // Only a code of exactly 10000 passes the whole BaseModel to the success
                        // callback; any other code, for example 10001, shows the server's message
                        // instead.
                        if (baseModel.getCode() == 10000) {
                            baseView.onSuccessGetCulturalRecommendThemeListByColumnId(baseModel);
                        } else {
                            baseView.showError(baseModel.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String error) {
                        // The view is checked for null only on this failure path; when it is
                        // present, loading is hidden first and then the error text from the
                        // observer is shown.
                        if (baseView != null) {
                            baseView.hideLoading();
                            baseView.showError(error);
                        }
                    }
                });
    }
}
