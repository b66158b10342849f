/*
 * Maps one page of a category or search goods list: the total page count plus the goods on this
 * page. Each GoodsListBean is a flat record of ids, title, main picture, prices, sales count,
 * promotion flags and origin names. Nothing is computed here; every getter returns its field as
 * filled.
 */
package com.shop.hsz88.ui.sort.bean;

import java.util.List;

/**
 * 分类/搜索的商品列表（分页）。
 */
public class SortListBean {

    /**
     * Total page count of the whole result, not the size of list.
     */
    private int totalPage;
    private List<GoodsListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<GoodsListBean> getList() {
        return list;
    }

    public static class GoodsListBean {

        /**
         * Goods id; the store it is sold from is given separately by agentStoreId.
         */
        private String goodsId;
        private String ownSale;
        private String agentStoreId;
        private String title;
        /**
         * 商品主图地址
         */
        private String pictureList;
        /**
         * Plain double with no rounding applied here; it is the only price to read unless
         * healthStatus is 1.
         */
        private double price;
        /**
         * 1 时另有健康大使价 healthPrice
         */
        private int healthStatus;
        private double healthPrice;
        private int storeSaleCount;
        /**
         * 营销标记，1 为有：拼团、满送、满减
         */
        private int pin;
        /**
         * enoughGive and enoughReduce follow the same int flag convention as pin, compared with 1
         * rather than "1".
         */
        private int enoughGive;
        private int enoughReduce;
        /**
         * "1" 时显示产地和标识
         */
        private String sourceFlag;
        /**
         * The tag name and the province, city and county names are the origin details that go with
         * sourceFlag "1".
         */
        private String goodsTagName;
        private String provinceName;
        private String cityName;
        private String countyName;

        public String getGoodsId() {
            return goodsId;
        }

        public String getOwnSale() {
            return ownSale;
        }

        public String getAgentStoreId() {
            return agentStoreId;
        }

        public String getTitle() {
            return title;
        }

        public String getPictureList() {
            return pictureList;
        }

        public double getPrice() {
            return price;
        }

        public int getHealthStatus() {
            return healthStatus;
        }

        public double getHealthPrice() {
            return healthPrice;
        }

        public int getStoreSaleCount() {
            return storeSaleCount;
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

        public String getSourceFlag() {
            return sourceFlag;
        }

        public String getGoodsTagName() {
            return goodsTagName;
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
    }
}
