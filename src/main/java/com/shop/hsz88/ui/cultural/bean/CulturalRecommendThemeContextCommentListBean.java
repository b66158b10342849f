/*
 * Read-only page of top-level comments, filled only by deserialization since it has no setters;
 * nothing initializes list, so it is null when the data lacks it.
 */
package com.shop.hsz88.ui.cultural.bean;

import java.util.List;

/**
 * 一级评论的一页, pages 为总页数。
 */
public class CulturalRecommendThemeContextCommentListBean {

    private int pages;
    private List<CulturalRecommendThemeContextCommentBean> list;

    public int getPages() {
        return pages;
    }

    public List<CulturalRecommendThemeContextCommentBean> getList() {
        return list;
    }
}
