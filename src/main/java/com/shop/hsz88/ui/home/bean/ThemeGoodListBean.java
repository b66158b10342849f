package com.shop.hsz88.ui.home.bean;

import java.util.List;

/**
 * 专题子区域的商品列表（分页）：服务端报告的当前页和总页数。
 */
public class ThemeGoodListBean {

    private int pageCount;
    private int currentPage;
    private List<ListBean> list;

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String goodsId;
        private String ownSale;
        private String storeId;
        private String title;
        /**
         * 商品主图地址
         */
        private String pictureUrl;
        private double marketPrice;
        /**
         * 1 时另有健康大使价 healthPrice
         */
        private int healthStatus;
        private double healthPrice;
        /**
         * 销量
         */
        private int storeSaleCount;
        /**
         * 产地
         */
        private String origin;
        /**
         * 营销标记，1 为有：拼团、满送、满减
         */
        private int pin;
        private int enoughGive;
        private int enoughReduce;
        /**
         * "1" 时显示产地和标识
         */
        private String sourceFlag;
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

        public int getStoreSaleCount() {
            return storeSaleCount;
        }

        public String getOrigin() {
            return origin;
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
