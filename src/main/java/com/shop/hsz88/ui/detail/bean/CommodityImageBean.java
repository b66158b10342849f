/*
 * Wraps one string for the detail list's rich-text row and reports a fixed item type, so a
 * multi-type adapter can choose this row's layout.
 */
package com.shop.hsz88.ui.detail.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 商品详情的图文行：imageUrl 为详情的 HTML。
 */
public class CommodityImageBean implements MultiItemEntity {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int getItemType() {
        return CommodityConvert.COMMODITY_IMAGE;
    }
}
