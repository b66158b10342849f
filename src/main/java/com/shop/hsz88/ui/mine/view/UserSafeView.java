/*
 * Callback used by UserSafePresent, which passes the UserCenter response here without checking its
 * code.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.UserCenter;

public interface UserSafeView extends BaseView {
    /**
     * a.获取用户中心首页
     *
     * @param o
     */
    void onUserCenterSuccess(BaseModel<UserCenter> o);
}
