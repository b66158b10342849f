/*
 * Carries the top-level categories for the left side of the category page. Each entry has an id
 * and a display name, read through getters.
 */
package com.shop.hsz88.ui.sort.bean;

import java.util.List;

/**
 * 分类页左侧的一级分类。
 */
public class SortLeftBean {

    private List<showClassBean> showClass;

    public List<showClassBean> getShowClass() {
        return showClass;
    }

    public static class showClassBean {

        private String id;
        private String className;

        public String getId() {
            return id;
        }

        public String getClassName() {
            return className;
        }
    }
}
