/*
 * A flat record of five strings with getters only. contentPrefix holds the short intro text and
 * content the full rich text.
 */
package com.shop.hsz88.ui.venue.bean;

/**
 * 场馆品牌故事: 列表里显示品牌名、简介和logo, 详情里显示富文本 content。
 */
public class VenueBrandStoryBean {

    private String id;
    private String brandName;
    private String brandLogoUrl;
    private String contentPrefix;
    private String content;

    public String getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public String getContentPrefix() {
        return contentPrefix;
    }

    public String getContent() {
        return content;
    }
}
