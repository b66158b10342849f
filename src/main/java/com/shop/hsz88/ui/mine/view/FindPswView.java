/*
 * Callbacks for the first password-recovery step. The phone-number check and the SMS code request
 * both deliver a String-typed BaseModel.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;

public interface FindPswView extends BaseView {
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
