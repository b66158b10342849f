/*
 * Callbacks a shop-cart item list fires into its host: opening a product's details, toggling an
 * item's selection, and raising, lowering or directly setting an item's quantity.
 */
package com.shop.hsz88.ui.shopcar.itemclick;

import android.view.View;

public interface OnClickListenterModel {
    /**
     * 跳转商品详情页面
     *
     * @param position
     */
    void GoodDetail(int position, String skuId, String goodsId, String type);
    /**
     * 子项是否选中
     *
     * @param childPositoin 子元素位置
     */
    void onItemClick(boolean isTrue, View view, int childPositoin);

    /**
     * 商品数量加
     */
    void doIncrease(int position, View showCountView);

    void doUpdate(int position, int count, View showCountView);

    /**
     * 商品数量减
     */
    void doDecrease(int position, View showCountView);


}
