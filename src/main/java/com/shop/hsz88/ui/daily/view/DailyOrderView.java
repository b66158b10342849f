/*
 * Callback contract a daily-order screen implements so its presenter can deliver user center data,
 * account info and the settlement response string.
 */
package com.shop.hsz88.ui.daily.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.UserCenter;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;

public interface DailyOrderView extends BaseView {
    void onUserCenterSuccess(BaseModel<UserCenter> model);
    void onAccountInfoSuccess(UserMessageBean userMessageBean);
    void commoditySettlementSuccess(String model);
}
