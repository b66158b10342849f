/*
 * Field names match the JSON keys, so a parser fills them by name; every value stays a string.
 */
package com.shop.hsz88.holder;

/**
 * 每日一品页面 js 传来的购买参数（JSON），原样放进加入购物车的请求里。
 */
public class BuyCommodityBean {

    public String cart_gsp;
    public String count;
    public String goods_id;
    public String price;
    public String referenceId;
    public String skuId;
    public String storeId;
}
