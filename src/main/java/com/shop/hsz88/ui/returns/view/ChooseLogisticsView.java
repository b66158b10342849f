/*
 * Callback contract notified once a return's logistics details are submitted.
 */
package com.shop.hsz88.ui.returns.view;

import com.shop.hsz88.base.BaseView;

public interface ChooseLogisticsView extends BaseView {
    //提交退货物物流
    void submitLogisticsSuccess();
}
