/*
 * Data-free marker row for a multi-item list; getItemType always returns COMMODITY_HEADER (7).
 */
package com.shop.hsz88.ui.detail.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommodityImageHeaderBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return CommodityConvert.COMMODITY_HEADER;
    }

}
