/*
 * A mutable row built through setters that links a period label and a current flag to a
 * DeliverGoodsBean taken from OrderDetailPayBean.
 */
package com.shop.hsz88.ui.order.bean;

/**
 * 周期购订单的一期：期名、是否当前期，以及该期的发货记录（没有发货时为空）。
 */
public class DeliverGoodsListBean {

    /**
     * 如 第一期
     */
    private String name;
    /**
     * False by default, so a row shows as current only when setCurrent(true) is called.
     */
    private boolean current;
    /**
     * Stays null for periods with no shipment, so readers must null-check it.
     */
    private OrderDetailPayBean.DeliverGoodsBean deliverGoods;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public OrderDetailPayBean.DeliverGoodsBean getDeliverGoods() {
        return deliverGoods;
    }

    public void setDeliverGoods(OrderDetailPayBean.DeliverGoodsBean deliverGoods) {
        this.deliverGoods = deliverGoods;
    }
}
