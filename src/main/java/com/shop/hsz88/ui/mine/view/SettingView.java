/*
 * Callbacks for the settings screen. The app version info arrives as AppVersionBean and the
 * sign-out result as a Boolean payload, both inside BaseModel.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.home.bean.AppVersionBean;

public interface SettingView extends BaseView {
    void onSuccessGetAppVersionBean(BaseModel<AppVersionBean> response);
    void onUsersignOutSuccess(BaseModel<Boolean> response);
}
