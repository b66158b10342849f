/*
 * One name/value pair from a product's parameter list; it is a mutable bean with setters, so it
 * can be bound by property or built by hand.
 */
package com.shop.hsz88.ui.detail.bean;

/**
 * 商品参数的一项（名称和值），由 fastjson 从商品详情的 goodsParamList 解析（经 setter 写入）。
 */
public class ParamBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
