/*
 * One navigation area on a topic page: id, name, image, a link type code, a supplier id and a URL,
 * all getter-only. Nothing in the class ties the id or the URL to the link type.
 */
package com.shop.hsz88.ui.home.bean;

/**
 * 专题页的导航区域：linkType 1 子专题商品，2 店铺，3 链接。
 */
public class MinuteThemeAreas {

    private int id;
    private String name;
    private String pictureUrl;
    private int linkType;
    /**
     * linkType 为 2 时的店铺id
     */
    private String supplierId;
    private String linkUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
