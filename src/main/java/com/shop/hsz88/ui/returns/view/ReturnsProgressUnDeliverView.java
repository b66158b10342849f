/*
 * Callback contract for ReturnsProgressUnDeliverPresenter: one method shows the loaded detail, the
 * other reports a successful cancel.
 */
package com.shop.hsz88.ui.returns.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.returns.bean.ReturnsProgressUnDeliverBean;

public interface ReturnsProgressUnDeliverView extends BaseView {
    //退货详情
    void showReturnsDetail(ReturnsProgressUnDeliverBean bean);
    //取消退货
    void cancelReturnsSuccess();
}
