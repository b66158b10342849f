/*
 * Callbacks through which the order-detail presenter hands the screen a loaded order or a
 * completed cancel.
 */
package com.shop.hsz88.ui.order;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.order.bean.OrderDetailPayBean;

public interface OrderDetailPayView extends BaseView {
    void onOrderDetailPaySuccess(OrderDetailPayBean bean);
    void onOrderCancelSuccess();
}
