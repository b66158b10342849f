/*
 * Holds the square's column list; each columnBean has an id and a display name, and only the name
 * can be changed after parsing.
 */
package com.shop.hsz88.ui.cultural.bean;

import java.util.List;

/**
 * 文化馆广场的栏目(标签页)。
 */
public class CulturalCenterSquareColumnBean {

    private List<columnBean> columnList;

    public List<columnBean> getColumnList() {
        return columnList;
    }

    public static class columnBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The only setter in this class, so a column's name can be replaced locally while its id
         * stays as received.
         */
        public void setName(String name) {
            this.name = name;
        }
    }
}
