/*
 * A mutable label bean: display text plus a colour string that callers parse, so a malformed
 * colour fails at parse time, not here.
 */
package com.shop.hsz88.ui.home.bean;

/**
 * 商品标题前的营销标签（拼一拼、满送、满减……）：文字和背景色（如 "#FF7A32"）。
 */
public class MarketingTagBean {

    private String name;
    private String color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
