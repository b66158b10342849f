package com.shop.hsz88.ui.shopcar.itemclick;

import android.view.View;

/**
 * Cart callbacks keyed by group and child position, for a list grouped into sections.
 */
public interface OnClickListenterSpModel {
    /**
     * 组选框状态改变触发的事件
     *
     * @param groupPosition 组元素位置
     * @param isChecked     组元素选中与否
     */
    void checkGroup(int groupPosition, boolean isChecked);

    /**
     * 子选框状态改变时触发的事件
     *
     * @param groupPosition 组元素位置
     * @param childPositoin 子元素位置
     * @param isChecked     子元素选中与否
     */
    void checkChild(int groupPosition, int childPositoin, boolean isChecked);

    /**
     * 商品数量加
     */
    void doIncrease(int groupPosition, int childPositoin, View showCountView);

    /**
     * Unlike the flat doUpdate, no count is passed here.
     */
    void doUpdate(int groupPosition, int childPositoin, View showCountView);

    /**
     * 商品数量减
     */
    void doDecrease(int groupPosition, int childPositoin, View showCountView);


}
