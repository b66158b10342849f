/*
 * Callbacks through which ShopCarPresent delivers cart, quantity, removal and settlement results;
 * error and loading calls come from BaseView.
 */
package com.shop.hsz88.ui.shopcar.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.shopcar.bean.CartBean;
import com.shop.hsz88.ui.shopcar.bean.ShopCarSettlementBean;

import java.util.List;

public interface ShopCarView extends BaseView {
    void onShopCartSuccess(BaseModel<List<CartBean.CartListBean>> carBean);

    /**
     * Receives the caller's own CartBean with one batchQuantity updated.
     */
    void onGoodsCountSuccess(CartBean cartBean);

    void onRemoveGoodSuccess(BaseModel<Object> cartBean);

    void onSettlementSuccess(ShopCarSettlementBean carSettlementBean);
}
