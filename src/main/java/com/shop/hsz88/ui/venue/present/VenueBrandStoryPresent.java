/*
 * Presenter for a VenueBrandStoryView that loads either every brand story of a venue as a list or
 * one brand story by its own id. Both calls share the same flow: a BaseObserver registered with
 * addDisposable, success only on code 10000, and showError otherwise.
 */
package com.shop.hsz88.ui.venue.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.venue.bean.VenueBrandStoryBean;
import com.shop.hsz88.ui.venue.view.VenueBrandStoryView;

import java.util.List;

public class VenueBrandStoryPresent extends BasePresenter<VenueBrandStoryView> {

    public VenueBrandStoryPresent(VenueBrandStoryView baseView) {
        super(baseView);
    }

    /**
     * Looks up by venue id, and the response body is a list, which may hold several stories.
     */
    public void getBrandByVenueId(String  id) {

        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getBrandByVenueId(
                id), new BaseObserver<BaseModel<List<VenueBrandStoryBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<VenueBrandStoryBean>> o) {

                if (o.getCode() == 10000) {
                    // The list is delivered through onVenueCultureAndEcologyBeanSuccess, not
                    // through onVenueBrandStorySuccess.
                    baseView.onVenueCultureAndEcologyBeanSuccess(o);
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
     * Looks up by brand id and returns a single VenueBrandStoryBean, which goes to
     * onVenueBrandStorySuccess.
     */
    public void getBrandById(String id) {

        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getBrandById(
                id), new BaseObserver<BaseModel<VenueBrandStoryBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<VenueBrandStoryBean> o) {

                if (o.getCode() == 10000) {
                    baseView.onVenueBrandStorySuccess(o);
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

}
