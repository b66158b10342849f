/*
 * Holds one goods line of a return: count, order item id, price, freight, spec value, photo path
 * and name, each exposed through a getter and setter pair with no logic.
 */
package com.shop.hsz88.ui.returns.bean;

public class ReturnsGoodsInfoBean {

    /**
     * Every field, including count, price and freight, is a String. Callers must therefore parse
     * these values before doing arithmetic and must handle null when a field was never set.
     */
    private String goodsCount;
    private String orderItemId;
    private String goodsPrice;
    private String freight;
    private String goodsGspVal;
    private String goodsPhotoPath;

    private String goodsName;

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getGoodsGspVal() {
        return goodsGspVal;
    }

    public void setGoodsGspVal(String goodsGspVal) {
        this.goodsGspVal = goodsGspVal;
    }

    public String getGoodsPhotoPath() {
        return goodsPhotoPath;
    }

    public void setGoodsPhotoPath(String goodsPhotoPath) {
        this.goodsPhotoPath = goodsPhotoPath;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
