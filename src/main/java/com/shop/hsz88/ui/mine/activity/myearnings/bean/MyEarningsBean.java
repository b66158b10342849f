/*
 * Earnings summary reply: account-wide totals such as withdrawn, under review, remaining balance,
 * order count, bonus in transit and sales, together with one page of the orders that produced the
 * earnings. Every total and amount is a String, so the values are shown as they arrive. It has
 * only getters.
 */
package com.shop.hsz88.ui.mine.activity.myearnings.bean;

import java.util.List;

/**
 * 我的收益：各项金额合计，以及分页的推广订单。
 */
public class MyEarningsBean {

    private String withdrawalAccount;
    private String withdrawalReview;
    private String surplus;
    private String orderCount;
    private String inTransitBonus;
    private String sales;
    /**
     * pages is the page count of orderInfos only; the totals do not depend on the page requested.
     */
    private int pages;
    private List<OrderInfoBean> orderInfos;

    public String getWithdrawalAccount() {
        return withdrawalAccount;
    }

    public String getWithdrawalReview() {
        return withdrawalReview;
    }

    public String getSurplus() {
        return surplus;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getInTransitBonus() {
        return inTransitBonus;
    }

    public String getSales() {
        return sales;
    }

    public int getPages() {
        return pages;
    }

    public List<OrderInfoBean> getOrderInfos() {
        return orderInfos;
    }

    /**
     * 一笔带来收益的订单：买家头像昵称、订单状态码、支付时间戳、订单金额和佣金。
     */
    public static class OrderInfoBean {
        /**
         * The avatar field is named avater; the getter keeps that spelling.
         */
        private String avater;
        private String nickName;
        /**
         * The status codes are numeric and their meanings are not defined in this class.
         */
        private int orderStatus;
        /**
         * payTime is numeric, unlike the text amounts next to it.
         */
        private long payTime;
        private String orderAmount;
        private String commissionAmount;

        public String getAvater() {
            return avater;
        }

        public String getNickName() {
            return nickName;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public long getPayTime() {
            return payTime;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }
    }
}
