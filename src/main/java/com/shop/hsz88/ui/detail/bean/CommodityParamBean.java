/*
 * Holds four text fields, originPlace, sku, service and commodityParam, for one row of a
 * multi-item list, each null until set.
 */
package com.shop.hsz88.ui.detail.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommodityParamBean implements MultiItemEntity {
    /**
     * 产地
     */
    private String originPlace;
    /**
     * 规格
     */
    private String sku;
    /**
     * 服务说明
     */
    private String service;
    /**
     * 商品参数
     */
    private String commodityParam;


    public String getOriginPlace() {
        return originPlace;
    }

    public void setOriginPlace(String originPlace) {
        this.originPlace = originPlace;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getCommodityParam() {
        return commodityParam;
    }

    public void setCommodityParam(String commodityParam) {
        this.commodityParam = commodityParam;
    }

    /**
     * Always returns COMMODITY_PARAM (3), so the adapter gives this row the layout registered for
     * type 3, separate from the evaluate (4), header (7) and footer (8) rows.
     */
    @Override
    public int getItemType() {
        return CommodityConvert.COMMODITY_PARAM;
    }
}
