/*
 * Holds the home page's activity block: a topic id, a logo image, two colour strings for a
 * gradient, and the goods shown in it. The nested goods type carries ids, sale flags, a title, an
 * image and two prices. All values are exposed through getters only.
 */
package com.shop.hsz88.ui.home.bean;

import java.util.List;

/**
 * 首页活动体验板块：活动图、渐变背景色和活动商品。
 */
public class ActiveBean {

    /**
     * 专题id
     */
    private int id;
    private String logoUrl;
    /**
     * 渐变起止色，如 "#c6d14d"
     */
    private String backgroundColor;
    /**
     * End colour that pairs with backgroundColor; both are strings, so callers must parse them and
     * handle null or malformed values.
     */
    private String gradientColor;
    private List<GoodsListBean> goodsList;

    public int getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getGradientColor() {
        return gradientColor;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class GoodsListBean {

        private String goodsId;
        private String ownSale;
        private String storeId;
        private String title;
        private String pictureUrl;
        /**
         * Both prices are doubles that default to 0.0 when absent; 9.9 prints as "9.9", so showing
         * two decimals needs explicit formatting.
         */
        private double marketPrice;
        /**
         * 1 时健康大使看到 healthPrice
         */
        private int healthStatus;
        private double healthPrice;

        public String getGoodsId() {
            return goodsId;
        }

        public String getOwnSale() {
            return ownSale;
        }

        public String getStoreId() {
            return storeId;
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

        public int getHealthStatus() {
            return healthStatus;
        }

        public double getHealthPrice() {
            return healthPrice;
        }
    }
}
