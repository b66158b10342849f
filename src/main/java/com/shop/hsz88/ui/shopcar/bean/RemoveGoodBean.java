/*
 * Holds a code, a count, a list of id strings and a total price.
 */
package com.shop.hsz88.ui.shopcar.bean;

import java.util.List;

public class RemoveGoodBean {

    public String code;
    public int count;
    public List<String> ids;
    public double total_price;
}
