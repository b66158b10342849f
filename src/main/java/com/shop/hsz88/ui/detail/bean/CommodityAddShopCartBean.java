/*
 * Carries a cart id and an isSettlement value, both strings that are stored and returned unchanged
 * and stay null until set.
 */
package com.shop.hsz88.ui.detail.bean;

public class CommodityAddShopCartBean {

    private String cartId;
    private String isSettlement;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getIsSettlement() {
        return isSettlement;
    }

    public void setIsSettlement(String isSettlement) {
        this.isSettlement = isSettlement;
    }
}
