/*
 * Presenter for the venue home page that loads a venue's recommendation map and its share
 * parameters. Each request uses a BaseObserver registered with addDisposable. The two calls are
 * independent, and only the share call hides the loading indicator.
 */
package com.shop.hsz88.ui.venue.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.venue.bean.VenueRecommendBean;
import com.shop.hsz88.ui.venue.bean.VenueShareParamBean;
import com.shop.hsz88.ui.venue.view.VenueHomePageView;

public class VenueHomePagePresent extends BasePresenter<VenueHomePageView> {

    public VenueHomePagePresent(VenueHomePageView baseView) {
        super(baseView);
    }

    /**
     * Sends the venue id alone, and the view gets a VenueRecommendBean on success.
     */
    public void getRecommendMapByVenueId(String venueId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getRecommendMapByVenueId(venueId), new BaseObserver<BaseModel<VenueRecommendBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<VenueRecommendBean> o) {

                // Success is code 10000 only; any other code shows the server's message, and
                // hideLoading is not called on either path.
                if (o.getCode() == 10000) {
                    baseView.onRecommendMapByVenueIdSuccess(o);
                } else {
                    baseView.showError(o.getMessage());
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

    /**
     * Unlike the recommendation call, both outcomes hide loading first, and the share data is
     * passed on without checking its code.
     */
    public void getVenueShareParam(String venueId, String type) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getVenueShareParam(venueId, type), new BaseObserver<BaseModel<VenueShareParamBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<VenueShareParamBean> o) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.ongetVenueShareParamSuccess(o);
                }
            }

            @Override
            protected void OnFail(String e) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(e);
                }
            }
        });
    }
}
