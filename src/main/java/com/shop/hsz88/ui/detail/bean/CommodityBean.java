/*
 * Holds one product's detail data as a mutable bean whose getters and setters store and return
 * values unchanged. Text, prices and stock are held as strings, counts and flags as ints, and
 * weight as a double. Two nested lists hang off it: goodsSkusList, where each GoodsSkusListBean
 * wraps a single GoodsListBean with its own price and stock strings, and goodsUrlFor3, whose
 * entries carry four link strings. Nothing is validated or copied, so an unset list stays null and
 * an unset number stays zero.
 */
package com.shop.hsz88.ui.detail.bean;

import java.util.List;

public class CommodityBean {

    private String brandName;
    private String goodId;
    private String title;
    private String saleStatus;
    private String sellerId;
    private String cityName;
    /**
     * Kept as an int, while the per-SKU store and warnStore in GoodsListBean are strings.
     */
    private int numStore;
    private String provinceName;
    private String paramDetail;
    /**
     * A single String despite the List in its name; any structure inside it is left for callers to
     * parse.
     */
    private String goodsParamList;
    private String photo;
    private int salesCount;
    private String code;
    /**
     * Stays 0 if never set, the Java default for int.
     */
    private int favoriteFlag;
    private String goodsTag;
    /**
     * Held as a double, but CommodityCartBean.build takes weight as a BigDecimal, so a caller
     * passing this value on must convert it first, e.g. BigDecimal.valueOf(0.5).
     */
    private double weight;
    private String countyName;
    /**
     * Price kept as a String, not a number, so any arithmetic on it needs an explicit parse first.
     */
    private String defaultPrice;
    /**
     * Picture strings; the field is null until set, so callers iterating it should check for null
     * first.
     */
    private List<String> pictureList;
    /**
     * One entry per SKU; each entry's price and stock live in its nested GoodsListBean, not in
     * this class.
     */
    private List<GoodsSkusListBean> goodsSkusList;

    private String goodsTagName;

    public String getGoodsTagName() {
        return goodsTagName;
    }

    public void setGoodsTagName(String goodsTagName) {
        this.goodsTagName = goodsTagName;
    }

    private String sourceFlag;
    /**
     * List of goodsUrlFor3 entries; the accessors below spell the type CommodityBean.goodsUrlFor3,
     * which is the same nested class.
     */
    private List<goodsUrlFor3> goodsUrlFor3;

    public String getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(String sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public List<CommodityBean.goodsUrlFor3> getGoodsUrlFor3() {
        return goodsUrlFor3;
    }

    public void setGoodsUrlFor3(List<CommodityBean.goodsUrlFor3> goodsUrlFor3) {
        this.goodsUrlFor3 = goodsUrlFor3;
    }

    /**
     * Groups a goods id with four separate link strings, jdUrl, pddUrl, tiktokUrl and tmallUrl,
     * each null unless set.
     */
    public static class goodsUrlFor3{
        private String goodsId;
        private String jdUrl;
        private String pddUrl;
        private String tiktokUrl;
        private String tmallUrl;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getJdUrl() {
            return jdUrl;
        }

        public void setJdUrl(String jdUrl) {
            this.jdUrl = jdUrl;
        }

        public String getPddUrl() {
            return pddUrl;
        }

        public void setPddUrl(String pddUrl) {
            this.pddUrl = pddUrl;
        }

        public String getTiktokUrl() {
            return tiktokUrl;
        }

        public void setTiktokUrl(String tiktokUrl) {
            this.tiktokUrl = tiktokUrl;
        }

        public String getTmallUrl() {
            return tmallUrl;
        }

        public void setTmallUrl(String tmallUrl) {
            this.tmallUrl = tmallUrl;
        }
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * Declared after its accessors; Java resolves fields anywhere in the class body, so this
     * position has no effect.
     */
    private String favoriteId;
    private String supplierName;

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(String defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getFavoriteFlag() {
        return favoriteFlag;
    }

    public void setFavoriteFlag(int favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getNumStore() {
        return numStore;
    }

    public void setNumStore(int numStore) {
        this.numStore = numStore;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getParamDetail() {
        return paramDetail;
    }

    public void setParamDetail(String paramDetail) {
        this.paramDetail = paramDetail;
    }

    public String getGoodsParamList() {
        return goodsParamList;
    }

    public void setGoodsParamList(String goodsParamList) {
        this.goodsParamList = goodsParamList;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public List<GoodsSkusListBean> getGoodsSkusList() {
        return goodsSkusList;
    }

    public void setGoodsSkusList(List<GoodsSkusListBean> goodsSkusList) {
        this.goodsSkusList = goodsSkusList;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    /**
     * Wrapper holding a single GoodsListBean, so reaching a SKU's price takes two hops, e.g.
     * getGoodsSkusList().get(0).getGoodsList().getMarketPrice().
     */
    public static class GoodsSkusListBean {

        private GoodsListBean goodsList;

        public GoodsListBean getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(GoodsListBean goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Per-SKU data: id, attrSku, price and two stock values, all kept as strings.
         */
        public static class GoodsListBean {

            /**
             * A String, the same type CommodityCartBean.build and addCat accept for their
             * marketPrice parameter.
             */
            private String marketPrice;
            private String attrSku;
            /**
             * A String, the same type CommodityCartBean.build accepts for the id it stores as
             * goodsSkuId.
             */
            private String id;
            /**
             * store and warnStore are strings, so comparing stock levels needs parsing, and a null
             * or non-numeric value makes Integer.parseInt throw.
             */
            private String store;
            private String warnStore;

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getAttrSku() {
                return attrSku;
            }

            public void setAttrSku(String attrSku) {
                this.attrSku = attrSku;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
    }
}
