/*
 * Callbacks a venue home page implements to receive the recommendation data for a venue and the
 * parameters it uses for sharing.
 */
package com.shop.hsz88.ui.venue.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.venue.bean.VenueRecommendBean;
import com.shop.hsz88.ui.venue.bean.VenueShareParamBean;

public interface VenueHomePageView extends BaseView {

    void onRecommendMapByVenueIdSuccess(BaseModel<VenueRecommendBean> body);


    void ongetVenueShareParamSuccess(BaseModel<VenueShareParamBean> body);
}
