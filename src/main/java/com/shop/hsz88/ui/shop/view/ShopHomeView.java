/*
 * Callbacks the shop presenter uses to push store header data, goods pages, follow state and
 * customer-service details to the screen. showError and hideLoading come from BaseView.
 */
package com.shop.hsz88.ui.shop.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.detail.bean.CustomerBean;
import com.shop.hsz88.ui.shop.bean.ShopHomeBean;

public interface ShopHomeView extends BaseView {

    /**
     * shopUrl receives the store logo, and prod_qty receives the sales count already turned into
     * text.
     */
    void updateShopHome(BaseModel<ShopHomeBean> response, String shopUrl, String shop_name, String prod_qty, String shop_id, boolean isFav);

    void updateShopGoodsList(BaseModel<ShopHomeBean> response);

    void updateFollow(boolean isFav);

    void customerServiceSuccess(CustomerBean data);
}
