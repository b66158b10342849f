/*
 * Maps one page of after-sale records. Each ReturnBean holds the store, amount, goods count,
 * status codes and its ReturnsGoodsInfoBean goods lines, all read through getters.
 */
package com.shop.hsz88.ui.returns.bean;

import java.util.List;

/**
 * 售后列表：总页数和当前页的售后记录。
 */
public class ReturnsListBean {

    private int pages;
    /**
     * Null rather than empty when the page has no records.
     */
    private List<ReturnBean> orderList;

    public int getPages() {
        return pages;
    }

    public List<ReturnBean> getOrderList() {
        return orderList;
    }

    /**
     * 一条售后记录。saleType 为 0 是未发货退款（看 orderStatus，"21" 至 "25"），其余看 refundStatus
     * （"2" 仅退款，"0" 退货退款）与 goodsReturnStatus。
     */
    public static class ReturnBean {
        private String id;
        private String storeName;
        private double payPrice;
        private int sumGoodsCount;
        /**
         * Compared with 0, and a missing value also reads 0, so such a record falls into the
         * undelivered branch.
         */
        private int saleType;
        /**
         * Status codes are strings, so compare them as text, for example "21".equals(orderStatus),
         * not as numbers.
         */
        private String orderStatus;
        private String refundStatus;
        private String goodsReturnStatus;
        /**
         * Null when the record carries no goods lines.
         */
        private List<ReturnsGoodsInfoBean> goodsInfo;

        public String getId() {
            return id;
        }

        public String getStoreName() {
            return storeName;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public int getSumGoodsCount() {
            return sumGoodsCount;
        }

        public int getSaleType() {
            return saleType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getGoodsReturnStatus() {
            return goodsReturnStatus;
        }

        public List<ReturnsGoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }
    }
}
