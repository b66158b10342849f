package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;

/**
 * onSendSmsSucess takes BaseModel<String> and onSendSmsSuccess takes BaseModel<Object>. They are
 * distinct methods and both must be implemented.
 */
public interface BindPhoneView extends BaseView{
    /**
     *保存绑定手机号
     * @param object
     */
    void onSaveBindMobileSuccess(BaseModel<Object> object);

    /**
     * 核对旧手机验证码
     * @param object
     */
    void onVerifyCodeSuccess(BaseModel<String> object);

    /**
     * b. 发送短信
     * @param object
     */
    void onSendSmsSucess(BaseModel<String> object);

    /**
     * 发送短信
     * @param object
     */
    void onSendSmsSuccess(BaseModel<Object> object);
}
