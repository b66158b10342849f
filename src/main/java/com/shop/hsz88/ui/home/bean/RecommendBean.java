/*
 * A read-only holder for one home-page recommendation tab: three private fields, each with a
 * getter and no setter.
 */
package com.shop.hsz88.ui.home.bean;

/**
 * 首页商品推荐的一个标签页：id、名称和标签下的提示语。
 */
public class RecommendBean {

    private int id;
    private String name;
    private String promotionWord;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPromotionWord() {
        return promotionWord;
    }

}
