/*
 * A followed-topic card with no setters: id, name, logo address and an int contentCount that reads
 * 0 when absent.
 */
package com.shop.hsz88.ui.cultural.bean;

/**
 * 用户关注的话题(推荐页顶部的话题卡片)。
 */
public class CulturalRecommendLabelBean {

    private String id;
    private String name;
    private String logo;
    private int contentCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getContentCount() {
        return contentCount;
    }
}
