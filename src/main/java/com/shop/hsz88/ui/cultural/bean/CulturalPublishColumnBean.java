/*
 * A column offered at publish time: id and columnName come with the data, while selected is
 * toggled locally.
 */
package com.shop.hsz88.ui.cultural.bean;

/**
 * 发布文化内容时可选的栏目。selected 为本地选中状态。
 */
public class CulturalPublishColumnBean {

    private int id;
    private String columnName;
    /**
     * Defaults to false and changes only through setSelected.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getColumnName() {
        return columnName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
