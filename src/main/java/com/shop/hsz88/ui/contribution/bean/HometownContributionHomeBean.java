/*
 * Home screen data for contributions: an int conversion rate, three double balances and a list of
 * featured goods, all read-only after parsing.
 */
package com.shop.hsz88.ui.contribution.bean;

import java.util.List;

/**
 * 家乡贡献值首页: 兑换比例(contributionValue 点抵 1 元)、各项贡献值和热门商品。
 */
public class HometownContributionHomeBean {

    /**
     * Whole points only, while the balances below are doubles and can be fractional.
     */
    private int contributionValue;
    private double remainContribution;
    private double allContribution;
    private double noCreditContribution;
    private List<homeGoodsInfoVosBean> homeGoodsInfoVos;

    public int getContributionValue() {
        return contributionValue;
    }

    public double getRemainContribution() {
        return remainContribution;
    }

    public double getAllContribution() {
        return allContribution;
    }

    public double getNoCreditContribution() {
        return noCreditContribution;
    }

    public List<homeGoodsInfoVosBean> getHomeGoodsInfoVos() {
        return homeGoodsInfoVos;
    }

    /**
     * Featured goods carry only ids, a picture and ownSale; name and price are not part of this
     * item.
     */
    public static class homeGoodsInfoVosBean {
        private String goodsId;
        private String pictureUrl;
        private String ownSale;
        private String storeId;

        public String getGoodsId() {
            return goodsId;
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
    }
}
