/*
 * Holds the shopping cart settlement result: the cart entries that took part and the default
 * delivery address id. Both are read only through getters.
 */
package com.shop.hsz88.ui.shopcar.bean;

import java.util.List;

/**
 * 购物车结算的结果：生成的结算项。
 */
public class ShopCarSettlementBean {

    /**
     * 参与结算的购物车项
     */
    private List<ListEntity> cartList;
    /**
     * 默认收货地址id
     */
    private String defaultAddress;

    public List<ListEntity> getCartList() {
        return cartList;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    /**
     * Each settled cart entry carries only its id.
     */
    public static class ListEntity {

        /**
         * 购物车项id
         */
        private String id;

        public String getId() {
            return id;
        }
    }
}
