/*
 * Holds what an order submission returns: the order id and trade type, plus the time, amount and
 * platform code that payment uses.
 */
package com.shop.hsz88.ui.order.bean;

/**
 * 提交订单的结果：tradeType 0 待支付（带下单时间、金额），1 贡献值兑换已完成。
 */
public class AddOrderBean {

    private String id;
    /**
     * Defaults to 0 when omitted, which reads as awaiting payment.
     */
    private int tradeType;
    /**
     * 下单时间，格式 yyyy-MM-dd HH:mm:ss
     */
    private String addTime;
    /**
     * A double, so sums such as 0.1 + 0.2 are inexact; format the value before showing it.
     */
    private double payMoney;
    /**
     * 支付平台编号
     */
    private String platformCode;

    public String getId() {
        return id;
    }

    public int getTradeType() {
        return tradeType;
    }

    public String getAddTime() {
        return addTime;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public String getPlatformCode() {
        return platformCode;
    }
}
