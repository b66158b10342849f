/*
 * Callbacks for a payment screen: a fetched token code and a finished payment.
 */
package com.shop.hsz88.ui.order;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.order.bean.TokenCodeBean;

public interface PayView extends BaseView{
    void onGetTokenSuccess(TokenCodeBean tokenCodeBean);

    void OnPaySuccess(Object o);
}
