/*
 * Maps one page of a venue's goods: the total page count and the goods on this page. GoodsBean
 * mirrors the category list item, with storeId in place of agentStoreId. Nothing is derived here;
 * every getter returns its field as filled.
 */
package com.shop.hsz88.ui.venue.bean;

import java.util.List;

/**
 * 场馆商品列表,分页。
 */
public class VenueGoodsBean {

    /**
     * Total page count of the whole result, not the size of list.
     */
    private int totalPage;
    private List<GoodsBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<GoodsBean> getList() {
        return list;
    }

    /**
     * Shares its simple name with the goods type nested in VenueBean.VenuesBean, so imports decide
     * which one is meant.
     */
    public static class GoodsBean {
        /**
         * pin / enoughGive / enoughReduce 为 1 时显示拼一拼、满送、满减标签;
         * sourceFlag 为 "1" 时显示产地和 goodsTagName 里的标签。
         */
        private String goodsId;
        private String title;
        private String pictureList;
        private String ownSale;
        private String storeId;
        private int pin;
        private int enoughGive;
        private int enoughReduce;
        private int healthStatus;
        /**
         * price and healthPrice are doubles with no rounding here. healthPrice goes with
         * healthStatus 1, as in the other goods types.
         */
        private double price;
        private double healthPrice;
        private int storeSaleCount;
        /**
         * A String compared with "1", while pin, enoughGive and enoughReduce are ints compared
         * with 1.
         */
        private String sourceFlag;
        private String provinceName;
        private String cityName;
        private String countyName;
        private String goodsTagName;

        public String getGoodsId() {
            return goodsId;
        }

        public String getTitle() {
            return title;
        }

        public String getPictureList() {
            return pictureList;
        }

        public String getOwnSale() {
            return ownSale;
        }

        public String getStoreId() {
            return storeId;
        }

        public int getPin() {
            return pin;
        }

        public int getEnoughGive() {
            return enoughGive;
        }

        public int getEnoughReduce() {
            return enoughReduce;
        }

        public int getHealthStatus() {
            return healthStatus;
        }

        public double getPrice() {
            return price;
        }

        public double getHealthPrice() {
            return healthPrice;
        }

        public int getStoreSaleCount() {
            return storeSaleCount;
        }

        public String getSourceFlag() {
            return sourceFlag;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getGoodsTagName() {
            return goodsTagName;
        }
    }
}
