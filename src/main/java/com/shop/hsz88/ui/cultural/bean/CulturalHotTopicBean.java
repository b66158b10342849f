/*
 * Holds one hot topic's name and has no setter, so the name can only be filled reflectively.
 */
package com.shop.hsz88.ui.cultural.bean;

/**
 * 文化馆搜索页的热门话题。
 */
public class CulturalHotTopicBean {

    private String name;

    public String getName() {
        return name;
    }
}
