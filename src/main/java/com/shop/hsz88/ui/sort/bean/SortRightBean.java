/*
 * Carries the sub-categories shown on the right side of the category page once a top-level
 * category is chosen. Each entry has an id, a name and an icon, read through getters.
 */
package com.shop.hsz88.ui.sort.bean;

import java.util.List;

/**
 * 分类页右侧：所选一级分类下的子分类（名称和图标）。
 */
public class SortRightBean {

    private List<showClassBean> showClass;

    public List<showClassBean> getShowClass() {
        return showClass;
    }

    public static class showClassBean {

        private String id;
        private String className;
        /**
         * 图标：完整地址或静态资源路径
         */
        private String logoUrl;

        public String getId() {
            return id;
        }

        public String getClassName() {
            return className;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }

    /**
     * Holds a name and an icon but no id, so it cannot identify a category on its own.
     */
    public static class ChildrenBean {

        private String className;
        private String logoUrl;

        public String getClassName() {
            return className;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
