package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;

/**
 * Callbacks for each step of changing a password, by old password or by phone and SMS code. Every
 * step gets the full BaseModel.
 */
public interface ChangePasswordView extends BaseView{
    /**
     *核对旧密码
     * @param object
     */
    void onCheckOldPasswordSuccess(BaseModel<String> object);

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

    /**
     * 验证码核对
     * @param object
     */
    void onFindSucess(BaseModel<String> object);
    /**
     * 更换密码
     * @param object
     */
    void onSetPswSuccess(BaseModel<Object> object);
    /**
     * 更换成功
     * @param object
     */
    void onChangeSuccess(BaseModel<Object> object);
}
