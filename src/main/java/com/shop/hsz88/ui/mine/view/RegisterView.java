package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;

/**
 * Callbacks for checking the account, checking the phone and sending the verification code. Each
 * gets BaseModel<String>.
 */
public interface RegisterView extends BaseView{
    /**
     * 核对账号
     * @param object
     */
    void oncheckAccountSucess(BaseModel<String> object);

    /**
     * 核对手机号
     * @param object
     */
    void oncheckMobileSucess(BaseModel<String> object);

    /**
     * 发送验证码
     * @param object
     */
    void onSendSmsSucess(BaseModel<String> object);
}
