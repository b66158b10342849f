/*
 * Fetches one page of a venue's culture and ecology content and hands it to the view on code
 * 10000; any other code, or a failed request, ends in showError.
 */
package com.shop.hsz88.ui.venue.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.venue.bean.VenueCultureAndEcologyBean;
import com.shop.hsz88.ui.venue.view.VenueCultureAndEcologyView;

public class VenueCultureAndEcologyPresent extends BasePresenter<VenueCultureAndEcologyView> {

    public VenueCultureAndEcologyPresent(VenueCultureAndEcologyView baseView) {
        super(baseView);
    }

    /**
     * Despite its name, this calls getContentByVenueId, and page is passed as an int rather than a
     * string.
     */
    public void GoodsListByVenueId(int page, String venueId) {

        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getContentByVenueId(
               page, venueId), new BaseObserver<BaseModel<VenueCultureAndEcologyBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<VenueCultureAndEcologyBean> o) {

                // Any code other than 10000 shows the server's message, and the view gets no data.
                if (o.getCode() == 10000) {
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

}
