/*
 * Banner row of the multi-type goods detail list, set field by field through setters by whatever
 * builds the row. getItemType reports CommodityConvert.COMMODITY_BANNER, the value the multi-item
 * adapter uses to pick this row's layout; income is a double and the other fields are plain
 * values.
 */
package com.shop.hsz88.ui.detail.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 商品详情的轮播行：图片、溯源商品id、溯源标记和标签。
 */
public class CommodityBannerBean implements MultiItemEntity {

    private List<String> images;
    /**
     * 溯源商品id
     */
    private String goodsId;
    /**
     * 1 为可溯源
     */
    private int sourceFlag;
    private String goodsTagName;
    /**
     * 分享收益
     */
    private double income;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(int sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public String getGoodsTagName() {
        return goodsTagName;
    }

    public void setGoodsTagName(String goodsTagName) {
        this.goodsTagName = goodsTagName;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    @Override
    public int getItemType() {
        // This constant must differ from the other row types' constants, or rows are bound with
        // the wrong layout.
        return CommodityConvert.COMMODITY_BANNER;
    }
}
