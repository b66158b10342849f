/*
 * One element of the favourite-goods reply, carrying the total page count and this page's goods.
 * Each good has ids, a name, a photo, a normal price and a health price, and flags that decide
 * validity and health-price visibility. It has only getters.
 */
package com.shop.hsz88.ui.mine.bean;

import java.util.List;

/**
 * 收藏的商品：回复是一个列表，第一项带总页数和当前页商品。
 */
public class FavoriteBean {

    private int pages;
    /**
     * The nested class name starts with a lower-case letter, and the list type keeps that name.
     */
    private List<resultBean> result;

    public int getPages() {
        return pages;
    }

    public List<resultBean> getResult() {
        return result;
    }

    /**
     * 一件收藏商品。goodsStatus 与 deleteStatus 都为 0 时商品有效；healthStatus 为 1 时大使可见健康价。
     */
    public static class resultBean {
        private String goodsId;
        private String goodsName;
        private String goods_photo;
        private String price;
        /**
         * Both prices are text; which one is shown depends on healthStatus.
         */
        private String healthPrice;
        private int healthStatus;
        private int goodsStatus;
        /**
         * A good is valid only when both this field and goodsStatus are 0; either one being
         * non-zero marks it unavailable.
         */
        private int deleteStatus;
        private String ownSale;
        /**
         * storeId and ownSale are text and are kept as they arrive.
         */
        private String storeId;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoods_photo() {
            return goods_photo;
        }

        public String getPrice() {
            return price;
        }

        public String getHealthPrice() {
            return healthPrice;
        }

        public int getHealthStatus() {
            return healthStatus;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public int getDeleteStatus() {
            return deleteStatus;
        }

        public String getOwnSale() {
            return ownSale;
        }

        public String getStoreId() {
            return storeId;
        }
    }
}
