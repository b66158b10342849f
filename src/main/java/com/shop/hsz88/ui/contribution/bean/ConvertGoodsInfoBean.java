/*
 * One page of redeemable goods with its page number and total pages; together they show whether
 * pageNo is the last page.
 */
package com.shop.hsz88.ui.contribution.bean;

import java.util.List;

/**
 * 可用贡献值兑换的商品,分页。
 */
public class ConvertGoodsInfoBean {

    private int pageNo;
    private int totalPage;
    private List<GoodsInfoBean> list;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<GoodsInfoBean> getList() {
        return list;
    }

    /**
     * One item; price is a double while the contribution cost is an int, and both ids are strings.
     */
    public static class GoodsInfoBean {
        private String goodsId;
        private String goodsName;
        private String pictureUrl;
        private String ownSale;
        private String storeId;
        private double price;
        /** 兑换所需贡献值 */
        private int contributionValue;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getOwnSale() {
            return ownSale;
        }

        public String getStoreId() {
            return storeId;
        }

        public double getPrice() {
            return price;
        }

        public int getContributionValue() {
            return contributionValue;
        }
    }
}
