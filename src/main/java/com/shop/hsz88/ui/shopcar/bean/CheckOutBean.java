/*
 * Holds one supplier's checkout group: the supplier id and name plus the line items, each with
 * goods identifiers, fact price, number, store, money, batch quantity and weight as plain public
 * fields, with no logic.
 */
package com.shop.hsz88.ui.shopcar.bean;

import java.util.List;

public class CheckOutBean {

    public String supplierId;
    public String supplierName;
    public List<CartItemList> cartItemList;

    public static class CartItemList {
        public String goodsSkuId;
        public String sourceStatus;
        public String goodsId;
        public String goodsName;
        public String picPath;
        public String attrSku;
        public String goodsType;
        public double factPrice;
        public int number;
        public int store;
        public double money;
        public int batchQuantity;
        public int weight;
    }
}
