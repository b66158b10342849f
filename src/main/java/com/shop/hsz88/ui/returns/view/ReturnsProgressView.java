/*
 * Callback contract for ReturnsProgressPresenter: shows the loaded return detail and reports a
 * successful cancel; loading and error display come from BaseView.
 */
package com.shop.hsz88.ui.returns.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.returns.bean.ReturnsProgressBean;

public interface ReturnsProgressView extends BaseView {
    //退货详情
    void showReturnsDetail(ReturnsProgressBean bean);
    //取消退货
    void cancelReturnsSuccess();
}
