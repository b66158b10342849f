package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.TokenBean;

/**
 * All three login routes report a BaseModel<TokenBean>. getIsHealthIdentity is a callback despite
 * its getter-style name.
 */
public interface LoginView extends BaseView {
    /**
     *Wx登录
     * @param userBeanBaseModel
     */
    void onLoginWxSuccess(BaseModel<TokenBean> userBeanBaseModel);

    /**
     *账号密码登录
     * @param userBeanBaseModel
     */
    void onLoginAccountSuccess(BaseModel<TokenBean> userBeanBaseModel);
    /**
     *手机号验证码登录
     * @param userBeanBaseModel
     */

    void onLoginPhoneSuccess(BaseModel<TokenBean> userBeanBaseModel);
    /**
     *b. 发送短信
     * @param object
     */
    void onSendSmsSucess(BaseModel<String> object);

    /**
     *生命大使
     * @param object
     */
    void getIsHealthIdentity(BaseModel<String> object);

}
