/*
 * Callbacks the detail screen implements to receive a user-center response wrapped in BaseModel
 * and a UserMessageBean result.
 */
package com.shop.hsz88.ui.detail;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.UserCenter;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;

public interface CommoditySourceDetailView extends BaseView {
    void onUserMessageSuccess(BaseModel<UserCenter> response);

    void onUserInfoSuccess(UserMessageBean userMessageBean);
}
