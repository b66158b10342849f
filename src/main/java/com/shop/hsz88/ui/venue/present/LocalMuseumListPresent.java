/*
 * Presenter that fetches a paged venue list, address JSON and one venue's share parameters for a
 * LocalMuseumView, all from one base URL. Each request is wrapped in a BaseObserver bound to the
 * view and registered with addDisposable. Results reach the view through its callbacks, and
 * failures go to showError. The three calls are independent and can run in any order.
 */
package com.shop.hsz88.ui.venue.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.common.JsonAdderssBean;
import com.shop.hsz88.ui.venue.bean.VenueBean;
import com.shop.hsz88.ui.venue.bean.VenueShareParamBean;
import com.shop.hsz88.ui.venue.view.LocalMuseumView;

import java.util.ArrayList;

public class LocalMuseumListPresent extends BasePresenter<LocalMuseumView> {

    public LocalMuseumListPresent(LocalMuseumView baseView) {
        super(baseView);
    }

    /**
     * Page and pageSize are sent as decimal strings, with a fixed "10" between them; page 2 with
     * pageSize 20 goes out as "2", "10", provienceCode, "20", keyword.
     */
    public void getVenueList(int page, String provienceCode, int pageSize, String keyword) {

        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getVenueList(
               String.valueOf(page), "10", provienceCode, String.valueOf(pageSize), keyword), new BaseObserver<BaseModel<VenueBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<VenueBean> o) {

                // Only 10000 counts as success here; any other code shows the server's message
                // instead of delivering the list.
                if (o.getCode() == 10000) {
                    baseView.onSuccessVenueList(o);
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
     * Both outcomes call hideLoading before the view gets the result or the error, and the
     * response is passed on without checking its code.
     */
    public void getAdderJson() {

        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getAddressJson(), new BaseObserver<BaseModel<java.util.ArrayList<JsonAdderssBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<ArrayList<JsonAdderssBean>> o) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onAdderJsonSuccess(o);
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

    /**
     * Follows the same flow as getAdderJson: loading is hidden on both paths, and the share
     * parameters reach the view whatever code the response carries.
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
