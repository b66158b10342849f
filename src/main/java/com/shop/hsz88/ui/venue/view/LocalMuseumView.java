/*
 * Callbacks a venue list screen implements to receive a page of venues, a list of address entries
 * and the venue share parameters, each wrapped in BaseModel.
 */
package com.shop.hsz88.ui.venue.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.common.JsonAdderssBean;
import com.shop.hsz88.ui.venue.bean.VenueBean;
import com.shop.hsz88.ui.venue.bean.VenueShareParamBean;

import java.util.ArrayList;

public interface LocalMuseumView extends BaseView {

    void onSuccessVenueList(BaseModel<VenueBean> body);

    void onAdderJsonSuccess(BaseModel<ArrayList<JsonAdderssBean>> jsonAdderssBean);

    void ongetVenueShareParamSuccess(BaseModel<VenueShareParamBean> body);

}
