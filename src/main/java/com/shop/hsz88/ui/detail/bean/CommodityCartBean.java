/*
 * Describes one cart line for a SKU: price, quantity, stock, weight, picture, and the goods and
 * retailer ids. Two static factories, build and addCat, fill every field from their arguments plus
 * fixed values and wrap the result in a new one-element ArrayList. They set the same values except
 * buyType, which build sets to "0" and addCat to "1". toString renders the values as text.
 */
package com.shop.hsz88.ui.detail.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CommodityCartBean {

    private int batchQuantity;
    private String buyType;
    private String factPrice;
    private String goodsSkuId;
    private String goodsType;
    /**
     * Holds the quantity passed as the i argument of the factories.
     */
    private int number;
    private String picPath;
    private String price;
    private String sourceStatus;
    private String store;
    /**
     * A BigDecimal here, while CommodityBean holds weight as a double and CommodityOrderBean's
     * cart item holds it as an int.
     */
    private BigDecimal weight;
    private String goodsId;
    private String retailerId;
    public int getBatchQuantity() {
        return batchQuantity;
    }

    public void setBatchQuantity(int batchQuantity) {
        this.batchQuantity = batchQuantity;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getFactPrice() {
        return factPrice;
    }

    public void setFactPrice(String factPrice) {
        this.factPrice = factPrice;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getSourceStatus() {
        return sourceStatus;
    }

    public void setSourceStatus(String sourceStatus) {
        this.sourceStatus = sourceStatus;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    /**
     * Builds one cart line from the given SKU values and returns it in a fresh list. marketPrice
     * becomes both price and factPrice, i becomes number and id becomes goodsSkuId, while
     * batchQuantity is fixed at 1, goodsType at "0", sourceStatus at "1" and buyType at "0".
     * Example: build("9.90", "s1", 2, "5", w, pic, "g1", "r1") yields a list of size 1 whose item
     * has price "9.90", number 2 and store "5". Nothing is checked, so null arguments are stored
     * as null.
     */
    public static List<CommodityCartBean> build(String marketPrice,
                                                String id,
                                                int i,
                                                String store,
                                                BigDecimal weight,
                                                String photo,String goodId,String retailerId) {
        List<CommodityCartBean> arrays = new ArrayList<>();
        CommodityCartBean commodityBean = new CommodityCartBean();
        // Fixed at 1 whatever i is; the ordered count goes into number.
        commodityBean.setBatchQuantity(1);
        commodityBean.setBuyType("0");
        commodityBean.setFactPrice(marketPrice);
        commodityBean.setPrice(marketPrice);
        commodityBean.setFactPrice(marketPrice);
        commodityBean.setGoodsType("0");
        commodityBean.setGoodsSkuId(id);
        commodityBean.setNumber(i);
        commodityBean.setStore(store);
        commodityBean.setWeight(weight);
        commodityBean.setPicPath(photo);
        commodityBean.setSourceStatus("1");
        commodityBean.setSourceStatus("1");
        commodityBean.setGoodsId(goodId);
        commodityBean.setRetailerId(retailerId);
        arrays.add(commodityBean);
        return arrays;
    }

    /**
     * Sets every field the same way as build except buyType, which is "1" rather than "0"; e.g.
     * the same arguments as the build example give one item with buyType "1", price "9.90" and
     * number 2.
     */
    public static List<CommodityCartBean> addCat(String marketPrice,
                                                 String id,
                                                 int i,
                                                 String store,
                                                 BigDecimal weight,
                                                 String photo,String goodId,String retailerId) {
        List<CommodityCartBean> arrays = new ArrayList<>();
        CommodityCartBean commodityBean = new CommodityCartBean();
        commodityBean.setBatchQuantity(1);
        commodityBean.setBuyType("1");
        commodityBean.setFactPrice(marketPrice);
        commodityBean.setPrice(marketPrice);
        commodityBean.setFactPrice(marketPrice);
        commodityBean.setGoodsSkuId(id);
        commodityBean.setGoodsType("0");
        commodityBean.setNumber(i);
        commodityBean.setStore(store);
        commodityBean.setWeight(weight);
        commodityBean.setPicPath(photo);
        commodityBean.setSourceStatus("1");
        commodityBean.setSourceStatus("1");
        commodityBean.setGoodsId(goodId);
        commodityBean.setRetailerId(retailerId);
        arrays.add(commodityBean);
        return arrays;
    }

    /**
     * String values are wrapped in single quotes and numbers and weight are not, e.g.
     * batchQuantity=1, buyType='0'; a null weight prints as null.
     */
    @Override
    public String toString() {
        return "CommodityCartBean{" +
                "batchQuantity=" + batchQuantity +
                ", buyType='" + buyType + '\'' +
                ", factPrice='" + factPrice + '\'' +
                ", goodsSkuId='" + goodsSkuId + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", number=" + number +
                ", picPath='" + picPath + '\'' +
                ", price='" + price + '\'' +
                ", sourceStatus='" + sourceStatus + '\'' +
                ", store='" + store + '\'' +
                ", weight=" + weight +
                ", goodsId='" + goodsId + '\'' +
                '}';
    }
}
