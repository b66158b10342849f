/*
 * Plain data holder for one goods item tied to an activity: prices, activity and store
 * identifiers, pictures, and SKU data typed with CommodityGoodsBean's nested GoodsAttrSkuBean and
 * GoodsListBean. Getters return fields as stored and setters overwrite them with no validation or
 * copying, so list fields are shared by reference. Unset fields read as 0, 0.0 or null. The inner
 * classes skuListBean and attrSkuBean describe SKU rows and attribute keys with their values, and
 * because they are non-static, each instance needs an enclosing instance.
 */
package com.shop.hsz88.ui.actives.bean;

import com.shop.hsz88.ui.detail.bean.CommodityGoodsBean;

import java.util.List;

public class SpokePersonGoodsBean {

    private int goodsId;
    private int shareId; // 分享的id
    private double defaultPrice; // 原始价格
    private int activityId;
    private int activityType;
    /**
     * defaultPrice and activityPrice are both doubles; no method here compares them or derives a
     * difference, and both carry binary rounding, so display code must format them.
     */
    private double activityPrice;
    private int ownSale;
    private String goodsName;
    /**
     * saleStatus is a String while goodsOnSaleCount and numStore are ints; this class parses and
     * validates none of them.
     */
    private String saleStatus;
    private String storeName;
    private String storeLogoUrl;
    private String paramDetail;
    private String supplyName;
    private int goodsOnSaleCount;
    private List<String> pictureList;
    /**
     * attrSku and skuList borrow nested types from the detail package's CommodityGoodsBean, so any
     * change to those types changes the shape of this bean as well.
     */
    private List<CommodityGoodsBean.GoodsAttrSkuBean> attrSku;
    /**
     * sku_ids and sku_arr are raw Strings kept alongside the typed attrSku and skuList; nothing
     * here parses them or keeps them consistent with those lists.
     */
    private String sku_ids;
    private String sku_arr;
    /**
     * storeId is a String, unlike the int ids above, so comparisons need equals rather than ==,
     * which would compare references.
     */
    private String storeId;
    private int numStore;
    private List<CommodityGoodsBean.GoodsListBean> skuList;

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getGoodsOnSaleCount() {
        return goodsOnSaleCount;
    }

    public void setGoodsOnSaleCount(int goodsOnSaleCount) {
        this.goodsOnSaleCount = goodsOnSaleCount;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public int getNumStore() {
        return numStore;
    }

    public void setNumStore(int numStore) {
        this.numStore = numStore;
    }

    public String getParamDetail() {
        return paramDetail;
    }

    public void setParamDetail(String paramDetail) {
        this.paramDetail = paramDetail;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public double getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(double defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getOwnSale() {
        return ownSale;
    }

    public void setOwnSale(int ownSale) {
        this.ownSale = ownSale;
    }


    public List<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public List<CommodityGoodsBean.GoodsAttrSkuBean> getAttrSku() {
        return attrSku;
    }

    public void setAttrSku(List<CommodityGoodsBean.GoodsAttrSkuBean> attrSku) {
        this.attrSku = attrSku;
    }

    public List<CommodityGoodsBean.GoodsListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<CommodityGoodsBean.GoodsListBean> skuList) {
        this.skuList = skuList;
    }

    public String getSku_arr() {
        return sku_arr;
    }

    public void setSku_arr(String sku_arr) {
        this.sku_arr = sku_arr;
    }

    public String getSku_ids() {
        return sku_ids;
    }

    public void setSku_ids(String sku_ids) {
        this.sku_ids = sku_ids;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreLogoUrl() {
        return storeLogoUrl;
    }

    public void setStoreLogoUrl(String storeLogoUrl) {
        this.storeLogoUrl = storeLogoUrl;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Inner class whose identifiers and store fields are all text and whose marketPrice is a
     * double; nothing is parsed or checked. Creating one requires an enclosing
     * SpokePersonGoodsBean.
     */
    public class skuListBean {

        private String gspId;
        private String skuId;
        private String store;
        private String warnStore;
        private double marketPrice;

        public String getGspId() {
            return gspId;
        }

        public void setGspId(String gspId) {
            this.gspId = gspId;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getStore() {
            return store;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public String getWarnStore() {
            return warnStore;
        }

        public void setWarnStore(String warnStore) {
            this.warnStore = warnStore;
        }
    }

   /**
    * Holds one attrKey with its list of goodsSpecsAttrsBean values. Since both classes are inner
    * classes, a goodsSpecsAttrsBean needs an attrSkuBean, which in turn needs a
    * SpokePersonGoodsBean.
    */
   public class attrSkuBean {

        private String attrKey;
        private List<goodsSpecsAttrsBean> goodsSpecsAttrs;


        public String getAttrKey() {
            return attrKey;
        }

        public void setAttrKey(String attrKey) {
            this.attrKey = attrKey;
        }

        public List<goodsSpecsAttrsBean> getGoodsSpecsAttrs() {
            return goodsSpecsAttrs;
        }

        public void setGoodsSpecsAttrs(List<goodsSpecsAttrsBean> goodsSpecsAttrs) {
            this.goodsSpecsAttrs = goodsSpecsAttrs;
        }

        /**
         * Each value pairs the text attrValue with an int valueId; valueId reads as 0 until set.
         */
        public class goodsSpecsAttrsBean {

            private String attrValue;
            private int valueId;

            public String getAttrValue() {
                return attrValue;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }

            public int getValueId() {
                return valueId;
            }

            public void setValueId(int valueId) {
                this.valueId = valueId;
            }
        }
    }
}
