/*
 * Fetches the hot topic list for the search screen and passes the response to CulturalSearchView,
 * reporting transport failures through showError.
 */
package com.shop.hsz88.ui.cultural.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.cultural.bean.CulturalHotTopicBean;
import com.shop.hsz88.ui.cultural.view.CulturalSearchView;

import java.util.List;

public class CulturalSearchPresent extends BasePresenter<CulturalSearchView> {

    public CulturalSearchPresent(CulturalSearchView baseView) {
        super(baseView);
    }

    /**
     * The whole response is forwarded without a code check, so a reply with a code other than
     * 10000 still reaches getCulturalHotTopicList, and the view must inspect it.
     */
    public void getCulturalHotTopicList() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://content.example/").getApiService().getCulturalHotTopicList(), new BaseObserver<BaseModel<List<CulturalHotTopicBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<CulturalHotTopicBean>> response) {
                baseView.getCulturalHotTopicList(response);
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
