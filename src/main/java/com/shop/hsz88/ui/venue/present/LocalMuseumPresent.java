/*
 * Presenter that loads a venue's detail, adds a venue by id and fetches share parameters for a
 * LocalMuseumDetailView. Each call wraps its request in a BaseObserver and registers it with
 * addDisposable. Outcomes reach the view through its callbacks or through showError.
 */
package com.shop.hsz88.ui.venue.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.venue.bean.VenueDetailBean;
import com.shop.hsz88.ui.venue.bean.VenueShareParamBean;
import com.shop.hsz88.ui.venue.view.LocalMuseumDetailView;

public class LocalMuseumPresent extends BasePresenter<LocalMuseumDetailView> {

    public LocalMuseumPresent(LocalMuseumDetailView baseView) {
        super(baseView);
    }

    /**
     * The id and type strings are passed to getVenueById unchanged.
     */
    public void getVenueDetail(String id, String type) {

        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getVenueById(
                id, type), new BaseObserver<BaseModel<VenueDetailBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<VenueDetailBean> o) {

                // A response counts as a success only when its code is 10000; otherwise its
                // message is shown.
                if (o.getCode() == 10000) {
                    baseView.onSuccessVenueDetail(o);
                } else {
                    baseView.showError(o.getMessage());
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView!=null){
                    baseView.showError(message);
                }
            }
        });

    }

    /**
     * Only the venue id is sent, and the server's reply body is typed as a plain String.
     */
    public void AddVenueById(String id) {

        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().AddVenueById(
                id), new BaseObserver<BaseModel< String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> o) {

                // Unlike the other calls, this one accepts both 10000 and 200 as success, so a
                // reply with code 200 still reaches onSuccessAddVenue.
                if (o.getCode() == 10000||o.getCode()==200) {
                    baseView.onSuccessAddVenue(o);
                } else {
                    baseView.showError(o.getMessage());
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView!=null){
                    baseView.showError(message);
                }
            }
        });

    }

    /**
     * Loading is hidden on both paths, and the share data is delivered without checking its code.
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
