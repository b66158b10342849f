/*
 * Holds the shop row of the commodity detail list (name, product count and avatar) and reports a
 * fixed item type, so the multi-type adapter renders it with the shop layout.
 */
package com.shop.hsz88.ui.detail.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 商品详情的店铺行：店名、在售商品数和店铺头像。
 */
public class CommodityShopBean implements MultiItemEntity {

    private String companyName;
    private int commodityNum;
    private String imageUrl;
    /**
     * 为 true 时不显示店铺行
     */
    private boolean hide;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCommodityNum() {
        return commodityNum;
    }

    public void setCommodityNum(int commodityNum) {
        this.commodityNum = commodityNum;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * No setter exists for hide, so it keeps Java's default of false unless it is filled from
     * outside this class.
     */
    public boolean isHide() {
        return hide;
    }

    @Override
    public int getItemType() {
        return CommodityConvert.COMMODITY_SHOP;
    }
}
