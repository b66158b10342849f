/*
 * One page of search results that mixes cultural content and goods in a single list. Each
 * SearchResultBean declares the fields of both kinds. Fields the data does not carry keep Java
 * defaults: null for strings, 0 for numbers and false for selected. Read luceneType before any
 * other field, because it decides which group of fields means anything; the only mutable state is
 * the per-item selected flag.
 */
package com.shop.hsz88.ui.cultural.bean;

import java.util.List;

/**
 * 文化馆搜索结果,分页: 文化内容和商品混在一个列表里, 用 luceneType 区分("culture" 为文化内容)。
 */
public class CulturalSearchResultBean {

    /**
     * A count of pages, not of items: loading is finished once the requested page number reaches
     * this value.
     */
    private int totalPage;
    /**
     * Null when the data has no list, so check for it before iterating or appending to an adapter.
     */
    private List<SearchResultBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<SearchResultBean> getList() {
        return list;
    }

    /**
     * One hit; its luceneType decides whether the content fields or the goods fields are
     * meaningful.
     */
    public static class SearchResultBean {
        /**
         * 文化内容: id、type(1 图文, 其它视频)、title、brief、thumbnail、作者、标签、浏览数;
         * 商品: goodsId、ownSale、storeId、价格、营销标签(pin / enoughGive / enoughReduce 为 1 时显示)、
         * 产地(sourceFlag 为 1 时显示)。selected 为选商品页的本地勾选状态。
         */
        private String id;
        /**
         * Compare with "culture" using "culture".equals(luceneType), which also copes with a null
         * value.
         */
        private String luceneType;
        private int type;
        private String title;
        private String brief;
        private String thumbnail;
        private String authorName;
        private String authorLogo;
        private String labelName;
        private String labelBackgroundColor;
        private int viewNumber;
        private String goodsId;
        private String ownSale;
        private String storeId;
        /**
         * One String rather than a list, despite the name; this class does not split or parse it.
         */
        private String pictureList;
        private int healthStatus;
        private double price;
        private double healthPrice;
        /**
         * pin, enoughGive and enoughReduce are int flags, not booleans, so test them with == 1; an
         * absent value reads as 0, which counts as off.
         */
        private int pin;
        private int enoughGive;
        private int enoughReduce;
        private int storeSaleCount;
        /**
         * Also an int flag; an absent value reads as 0, so the origin parts below are skipped
         * unless the data sets it to 1.
         */
        private int sourceFlag;
        /**
         * Origin region in three parts; any part may be null when the data leaves it out.
         */
        private String provinceName;
        private String cityName;
        private String countyName;
        private String goodsTagName;
        /**
         * Starts false unless the data sets it, and only setSelected changes it afterwards.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getLuceneType() {
            return luceneType;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorLogo() {
            return authorLogo;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getLabelBackgroundColor() {
            return labelBackgroundColor;
        }

        public int getViewNumber() {
            return viewNumber;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getOwnSale() {
            return ownSale;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getPictureList() {
            return pictureList;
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

        public int getPin() {
            return pin;
        }

        public int getEnoughGive() {
            return enoughGive;
        }

        public int getEnoughReduce() {
            return enoughReduce;
        }

        public int getStoreSaleCount() {
            return storeSaleCount;
        }

        public int getSourceFlag() {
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

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes the item in place, so any list holding this same object sees the new state and
         * the adapter only needs to be notified.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
