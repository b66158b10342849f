/*
 * Callbacks a venue detail screen implements to receive a loaded venue detail, its share
 * parameters, and the string result of adding the venue.
 */
package com.shop.hsz88.ui.venue.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.venue.bean.VenueDetailBean;
import com.shop.hsz88.ui.venue.bean.VenueShareParamBean;

public interface LocalMuseumDetailView extends BaseView {

    void onSuccessVenueDetail(BaseModel<VenueDetailBean> body);


    void ongetVenueShareParamSuccess(BaseModel<VenueShareParamBean> body);

    void onSuccessAddVenue(BaseModel<String> body);
}
