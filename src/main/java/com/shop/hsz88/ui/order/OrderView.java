/*
 * Callbacks a presenter uses to hand the screen the order confirmation data, the submit result or
 * failure message, and the saved address list.
 */
package com.shop.hsz88.ui.order;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.order.bean.AddOrderBean;
import com.shop.hsz88.ui.shopcar.bean.ConfirmOrderBean;

import java.util.List;

public interface OrderView extends BaseView {

    void ConfirmOrderSuccess(ConfirmOrderBean bean);

    void submitOrderSuccess(AddOrderBean bean);

    void submitOrderFailure(String msg);

    void onAdderSaveSucess(BaseModel<List<ConfirmOrderBean.Addrs>> baseModel);
}
