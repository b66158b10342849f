/*
 * Mutable row with public fields: a title set by the constructor and an optional history list that
 * starts null.
 */
package com.shop.hsz88.ui.home.bean;

import java.util.List;

/**
 * 首页列表的一行：标题；带浏览历史的行另有 mHistoryData，以两列网格显示。
 */
public class DataBean {

    public String title;
    /**
     * 浏览历史，不为空时这一行显示历史网格
     */
    public List<DataBean> mHistoryData;

    public DataBean(String title) {
        this.title = title;
    }
}
