/*
 * Runs a cultural goods search and passes the resulting page to CulturalSearchResultView,
 * reporting transport failures through showError.
 */
package com.shop.hsz88.ui.cultural.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.cultural.bean.CulturalSearchResultBean;
import com.shop.hsz88.ui.cultural.view.CulturalSearchResultView;

public class CulturalSearchResultPresent extends BasePresenter<CulturalSearchResultView> {

    public CulturalSearchResultPresent(CulturalSearchResultView baseView) {
        super(baseView);
    }

    /**
     * All six filters, including page and size, come from the caller and are forwarded unchanged.
     * The response is passed on whatever its code, so the view has to check getCode itself.
     */
    public void getSearchGoodsNew(String keyword, String sort, String category, int page, int size, int sales) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://content.example/").getApiService().getSearchGoodsNew(keyword, sort, category, page, size, sales),
                new BaseObserver<BaseModel<CulturalSearchResultBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<CulturalSearchResultBean> response) {
                        baseView.getSearchGoodsNew(response);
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
