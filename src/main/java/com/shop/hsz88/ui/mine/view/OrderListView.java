/*
 * Callbacks for the order list. The list loads as an unwrapped OrderListBean, while cancel, delete
 * and confirm-receipt take no argument and only report success.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.OrderListBean;

public interface OrderListView extends BaseView {
    /**
     * 获取订单列表
     *
     * @param detailPayBean
     */
    void onOrderSuccess(OrderListBean detailPayBean);


    /**
     * 取消订单
     */
    void onOrderCancelSuccess();

    /**
     * 删除订单
     */
    void onOrderDeleteSuccess();

    /**
     * 确认收货
     */
    void onOrderConfirmSuccess();
}
