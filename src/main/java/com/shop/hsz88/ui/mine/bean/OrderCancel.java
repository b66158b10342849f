/*
 * Pairs an order id with a message in public fields.
 */
package com.shop.hsz88.ui.mine.bean;

public class OrderCancel {
    //订单id
    public int id;
    public String message;
}
