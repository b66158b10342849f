/*
 * A single callback through which a culture and ecology screen receives its loaded bean, wrapped
 * in BaseModel.
 */
package com.shop.hsz88.ui.venue.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.venue.bean.VenueCultureAndEcologyBean;

public interface VenueCultureAndEcologyView extends BaseView {

    void onVenueCultureAndEcologyBeanSuccess(BaseModel<VenueCultureAndEcologyBean> body);
}
