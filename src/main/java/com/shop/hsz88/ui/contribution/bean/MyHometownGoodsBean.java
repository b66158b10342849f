/*
 * Holds one page of a paged goods list: pageNo and totalPage place the page, and list carries its
 * items as GoodsInfoBean objects. Every member is a getter, so callers only read what was filled
 * in.
 */
package com.shop.hsz88.ui.contribution.bean;

import java.util.List;

/**
 * 我的家乡页的家乡好物,分页。
 */
public class MyHometownGoodsBean {

    private int pageNo;
    private int totalPage;
    /**
     * Null until filled, since nothing here creates the list.
     */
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
     * One item; price and healthPrice are kept as two separate doubles.
     */
    public static class GoodsInfoBean {
        private String goodsId;
        private String goodsName;
        private String pictureUrl;
        private int healthStatus;
        private double price;
        private double healthPrice;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPictureUrl() {
            return pictureUrl;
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
    }
}
