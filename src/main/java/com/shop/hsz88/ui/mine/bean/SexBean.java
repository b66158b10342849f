/*
 * An entry for a wheel picker: getPickerViewText returns name, so the wheel shows the text while
 * id carries the value.
 */
package com.shop.hsz88.ui.mine.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 性别选择器的一项：id 为 1 男、0 女、-1 保密，name 是显示的文字。
 */
public class SexBean implements IPickerViewData {

    /**
     * Public and reassignable, unlike name, which only the constructor sets.
     */
    public int id;
    private String name;

    public SexBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
