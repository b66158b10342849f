/*
 * Callbacks for an order detail screen. Only the detail load carries data, as an unwrapped
 * OrderDetailPayBean. The five action callbacks take no argument and only signal that the action
 * succeeded.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.order.bean.OrderDetailPayBean;

public interface OrderDetailView extends BaseView {
    /**
     * 获取订单详情
     *
     * @param detailPayBean
     */
    void onOrderDetailSuccess(OrderDetailPayBean detailPayBean);

    /**
     *售后申请取消
     */
    void onReturnsApplyPayCancelSuccess();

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

    /**
     * 确认场馆活动订单
     */
    void onActiveOrderConfirmSuccess();
}
