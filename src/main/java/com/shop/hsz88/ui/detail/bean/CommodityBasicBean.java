/*
 * Basic-info row of the goods detail list, typed COMMODITY_BASIC for the multi-item adapter.
 * collect is a boolean with its own setter, separate from the int favoriteFlag, so setting one
 * never changes the other; the row's builder has to keep them in step.
 */
package com.shop.hsz88.ui.detail.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 商品详情的基础信息行：标题、价格、收藏状态、溯源标记和标签。
 */
public class CommodityBasicBean implements MultiItemEntity {

    private String title;
    /**
     * Kept as text, so the display shows whatever format the caller passed in; no arithmetic is
     * done on it here.
     */
    private String price;
    private boolean collect;
    /**
     * 服务端的收藏标记，1 为已收藏
     */
    private int favoriteFlag;
    private int sourceFlag;
    private String goodsTagName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setFavoriteFlag(int favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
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

    @Override
    public int getItemType() {
        // Must stay distinct from the other row constants in CommodityConvert so this row gets the
        // basic-info layout.
        return CommodityConvert.COMMODITY_BASIC;
    }
}
