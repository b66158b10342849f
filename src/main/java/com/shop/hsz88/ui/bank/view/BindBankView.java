/*
 * Declares the callbacks for bank binding: bank list info, a bind success with no payload, parsed
 * address data as a list, an image upload result tagged with the caller's which value, and a phone
 * binding check result.
 */
package com.shop.hsz88.ui.bank.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.bank.bean.BankListBean;
import com.shop.hsz88.ui.bank.bean.CheckBindPhoneBean;
import com.shop.hsz88.ui.common.JsonAdderssBean;
import com.shop.hsz88.ui.mine.bean.UploadImaBean;

import java.util.ArrayList;

public interface BindBankView extends BaseView {
    void showBankInfo(BaseModel<BankListBean> result);

    void bindBankSuccess();

    void onAdderJsonSuccess(ArrayList<JsonAdderssBean> mlist);

    void onUpLoadImgSuccess(BaseModel<UploadImaBean> result, int which);

    void checkBindPhoneSuccess(BaseModel<CheckBindPhoneBean> result);
}
