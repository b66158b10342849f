/*
 * A mutable toolbar entry whose icon and name are set through setters after construction.
 */
package com.shop.hsz88.ui.mine.bean;

/**
 * "我的"页工具栏的一项：图标资源和名称，点击按名称分派。
 */
public class ToolBean {

    /**
     * A resource id that stays 0 until setIcon is called, and 0 is not a valid resource.
     */
    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    /**
     * Changing the name changes which click branch runs, because dispatch goes by name.
     */
    public void setName(String name) {
        this.name = name;
    }
}
