/*
 * Maps both shop-home replies, the shop info and a page of its goods, in one class. Each reply
 * fills only its own part, and the other fields keep their defaults of null or 0. Each ListBean is
 * one goods cell that ShopHomeAdapter draws.
 */
package com.shop.hsz88.ui.shop.bean;

import java.util.List;

/**
 * 店铺首页：店铺信息（shopHome）和商品列表分页（shopGoodsList）共用。
 */
public class ShopHomeBean {

    /**
     * A string here, unlike StoreAttentionBean's int storeId.
     */
    private String storeId;
    private String storeName;
    private String storeLogo;
    /**
     * 销量
     */
    private int salesCount;
    /**
     * 1 为已关注
     */
    private int favoriteStatus;
    /**
     * 商品总数
     */
    private int totalCount;
    /**
     * Comes from the goods-list reply and stays 0 in the info-only reply.
     */
    private int totalPage;
    /**
     * Null in the info-only reply.
     */
    private List<ListBean> list;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public int getSalesCount() {
        return salesCount;
    }

    /**
     * Any value other than 1, including the 0 that a missing field gives, means not followed.
     */
    public int getFavoriteStatus() {
        return favoriteStatus;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 店铺的一件商品
     */
    public static class ListBean {

        private String goodsId;
        /**
         * An int here, while FootPointBean carries ownSale as a string.
         */
        private int ownSale;
        private String title;
        private String pictureUrl;
        /**
         * A double, formatted by the adapter before display.
         */
        private double marketPrice;
        /**
         * 销量
         */
        private int storeSaleCount;

        public String getGoodsId() {
            return goodsId;
        }

        public int getOwnSale() {
            return ownSale;
        }

        public String getTitle() {
            return title;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public int getStoreSaleCount() {
            return storeSaleCount;
        }
    }
}
