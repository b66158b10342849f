/*
 * A single callback that delivers a venue's goods result, wrapped in BaseModel, to the screen.
 */
package com.shop.hsz88.ui.venue.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.venue.bean.VenueGoodsBean;

public interface VenueGoodsListView extends BaseView {

    void onVenueGoodsListSuccess(BaseModel<VenueGoodsBean> body);
}
