/*
 * Defines the distinct int item-type codes 1 to 8 that the MultiItemEntity beans here return from
 * getItemType, letting a multi-item list adapter pick a layout for each row.
 */
package com.shop.hsz88.ui.detail.bean;

public class CommodityConvert {

    /**
     * 商品轮播
     */
    public static final int COMMODITY_BANNER = 1;

    /**
     * 商品基础信息
     */
    public static final int COMMODITY_BASIC = 2;
    /**
     * 商品参数
     */
    public static final int COMMODITY_PARAM = 3;

    /**
     * 评论
     */
    public static final int COMMODITY_EVALUATE = 4;

    /**
     * 店铺
     */
    public static final int COMMODITY_SHOP = 5;

    /***
     * 图片
     */
    public static final int COMMODITY_IMAGE = 6;
    /**
     * 图片头
     */
    public static final int COMMODITY_HEADER = 7;
    /**
     * 图片尾
     */
    public static final int COMMODITY_FOOT = 8;

}
