/*
 * One carousel image on a topic page, shaped like the home page Banner without backgroundColor:
 * name, image, link type code, linked ids and URL. All are getter-only; the strings are nullable,
 * and the int linkType defaults to 0.
 */
package com.shop.hsz88.ui.home.bean;

/**
 * 专题页轮播图：linkType 1 商品详情，2 店铺，3 链接。
 */
public class MinuteThemeBanner {

    private String name;
    private String pictureUrl;
    private int linkType;
    /**
     * linkType 为 1 时的商品id
     */
    private String linkTypeId;
    private String ownSale;
    private String storeId;
    private String linkUrl;

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkTypeId() {
        return linkTypeId;
    }

    public String getOwnSale() {
        return ownSale;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
