/*
 * Holds a count reply as two strings, number and message.
 */
package com.shop.hsz88.ui.shopcar.bean;

public class GoodsCountBean {

    public String number;
    public String message;
}
