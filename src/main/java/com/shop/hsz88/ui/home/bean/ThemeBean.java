/*
 * A read-only holder for one home-page theme entry: four private fields with getters and no
 * setters, so nothing in this class assigns them.
 */
package com.shop.hsz88.ui.home.bean;

/**
 * 首页功能模块（专题）入口：名称、图标、链接。
 */
public class ThemeBean {

    private int id;
    private String name;
    private String logoUrl;
    private String linkUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
