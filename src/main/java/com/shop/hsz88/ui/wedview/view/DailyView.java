/*
 * Callback contract through which a purchase result, a CommodityOrderBean, reaches the screen.
 */
package com.shop.hsz88.ui.wedview.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.detail.bean.CommodityOrderBean;

public interface DailyView extends BaseView {
    void onDailyInfoSuccess(CommodityOrderBean model);

}
