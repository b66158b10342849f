/*
 * Declares the callbacks that deliver results to a bank screen: bank list info, a removal, SMS
 * sending and code verification, each wrapped in BaseModel.
 */
package com.shop.hsz88.ui.bank.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.bank.bean.BankListBean;

public interface BankView extends BaseView {
    void showBankInfo(BaseModel<BankListBean> result);

    void removeSuccess(BaseModel<Object> result);


    void onSendSmsSucess(BaseModel<String> result);

    void onVerifyCodeSuccess(BaseModel<String> result);
}
