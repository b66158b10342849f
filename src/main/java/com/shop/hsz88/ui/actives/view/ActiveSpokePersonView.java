/*
 * Declares five callbacks beyond BaseView for the implementing view: four take a BaseModel
 * wrapping a bean, two of them sharing SpokePersonBean, while commoditySettlementSuccess takes a
 * plain String result.
 */
package com.shop.hsz88.ui.actives.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.actives.bean.SpokePersonBean;
import com.shop.hsz88.ui.actives.bean.SpokePersonGoodsBean;
import com.shop.hsz88.ui.actives.bean.SpokePersonShareBean;

public interface ActiveSpokePersonView extends BaseView {

    void onSpokePersonGoodsSuccess(BaseModel<SpokePersonGoodsBean> model);

    void onNewSpokePersonBeanSuccess(BaseModel<SpokePersonBean> model);

    void onSpokePersonHelpSuccess(BaseModel<SpokePersonBean> model);

    void commoditySettlementSuccess(String result);

    void onSharePostersSuccess(BaseModel<SpokePersonShareBean> mode);
}
