/*
 * Screen side of the shipment-detail flow; ShipDetailPresenter calls showShipDetail with the
 * loaded bean.
 */
package com.shop.hsz88.ui.mine.activity.ship.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.activity.ship.bean.ShipDetailBean;

public interface ShipDetailView extends BaseView {

    void showShipDetail(ShipDetailBean shipDetailBean);
}
