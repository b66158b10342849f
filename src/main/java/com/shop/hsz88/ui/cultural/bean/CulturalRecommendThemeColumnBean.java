/*
 * A theme's timeline columns with no setters; each item gives the id and timelineName for one tab,
 * and the list is null when absent.
 */
package com.shop.hsz88.ui.cultural.bean;

import java.util.List;

/**
 * 主题下的栏目(时间线), 每个栏目一个标签页。
 */
public class CulturalRecommendThemeColumnBean {

    private List<ColumnBean> list;

    public List<ColumnBean> getList() {
        return list;
    }

    public static class ColumnBean {
        private String id;
        private String timelineName;

        public String getId() {
            return id;
        }

        public String getTimelineName() {
            return timelineName;
        }
    }
}
