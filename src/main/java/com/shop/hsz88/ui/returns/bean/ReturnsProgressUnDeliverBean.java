/*
 * Maps the refund detail of an undelivered order: the status code, ids, paid amount, goods count,
 * reason, explanation, time text and goods lines.
 */
package com.shop.hsz88.ui.returns.bean;

import java.util.List;

/**
 * 未发货订单的退款详情。orderStatus："21" 申请中，"22" 退款中，"23" 已取消，"24" 退款失败，
 * "25" 退款成功；addTime 是显示用的时间文字；orderFromId 用于取消申请。
 */
public class ReturnsProgressUnDeliverBean {

    /**
     * A string, so compare it as text with "21" through "25"; null matches none of them.
     */
    private String orderStatus;
    private String orderFromId;
    private String afterSaleId;
    private double payPrice;
    private int sumGoodsCount;
    private String reason;
    private String saleAfterExplain;
    /**
     * Already text, unlike ReturnsProgressBean.addTime, which holds milliseconds.
     */
    private String addTime;
    /**
     * Null when the reply lists no goods.
     */
    private List<ReturnsGoodsInfoBean> goodsInfo;

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderFromId() {
        return orderFromId;
    }

    public String getAfterSaleId() {
        return afterSaleId;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public int getSumGoodsCount() {
        return sumGoodsCount;
    }

    public String getReason() {
        return reason;
    }

    public String getSaleAfterExplain() {
        return saleAfterExplain;
    }

    public String getAddTime() {
        return addTime;
    }

    public List<ReturnsGoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }
}
