/*
 * Plain data holder for one area in the address picker, with a name, an initial used for grouping,
 * optional parent links and a local selection flag. parentId and parentAreaName have no setters,
 * so code can only read them.
 */
package com.shop.hsz88.addresspicker.model;

/**
 * 地址选择器的一个地区（省、市、区县或街道）。firstWord 是名称拼音首字母，用于分组和侧边索引；
 * parentId、parentAreaName 只在热门城市里出现，指向所属的上级地区；select 只在本地标记选中项。
 */
public class AddressListBean {

    private String id;
    private String areaName;
    private String firstWord;
    private String parentId;
    private String parentAreaName;
    /**
     * Starts false on each new instance and changes only through setSelect.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentAreaName() {
        return parentAreaName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
