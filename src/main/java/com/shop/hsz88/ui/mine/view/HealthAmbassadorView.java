/*
 * Callbacks for the health ambassador screen, each receiving the full BaseModel.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.HealthAmbassadorBean;

public interface HealthAmbassadorView extends BaseView {
    /**
     * 礼包购买
     * @param response
     */
    void onSuccessGiftBuy(BaseModel<String> response);

    /**
     * Receives the screen's main data as HealthAmbassadorBean, separate from the gift purchase
     * result above.
     */
    void onSuccessHealthAmbassador(BaseModel<HealthAmbassadorBean> response);
}
