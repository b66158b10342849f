/*
 * Declares one callback that delivers a bill detail result, wrapped in BaseModel, to the
 * implementing view.
 */
package com.shop.hsz88.ui.bank.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.bank.bean.BillDetailBean;

public interface BillDetailView extends BaseView {
    void onBillDetailSuccess(BaseModel<BillDetailBean> result);
}
