/*
 * Callbacks for the user center screen. Six of them deliver unwrapped beans: item counts, balance,
 * customer service, account info, the person found by a share code, and the unread-message flag.
 * Only onUserCenterSuccess receives the full BaseModel, so it alone exposes the response code and
 * message. Each callback stands alone, so the view must not assume they arrive in any order.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.detail.bean.CustomerBean;
import com.shop.hsz88.ui.mine.bean.MineNumBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageCountBean;
import com.shop.hsz88.ui.mine.bean.PersonShareBean;
import com.shop.hsz88.ui.mine.bean.UserBalanceBean;
import com.shop.hsz88.ui.mine.bean.UserCenter;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;

public interface UserCenterView extends BaseView {
    /**
     * a.我的个人中心
     *
     * @param o
     */
    void onUserCenterNumSuccess(MineNumBean o);

    /**
     * 查询余额
     *
     * @param o
     */
    void balanceSuccess(UserBalanceBean o);

    /**
     * 客服
     *
     * @param o
     */
    void customerServiceSuccess(CustomerBean o);

    /**
     * 查询用户信息
     *
     * @param o
     */
    void onAccountInfoSuccess(UserMessageBean o);

    /**
     * 根据口令获取人
     *
     * @param o
     */
    void sharePerson(PersonShareBean o);

    /**
     * 未读消息
     *
     * @param o
     */
    void getNoticeFlagSuccess(NoteMessageCountBean o);

    /**
     * 获取UserCenter
     *
     * @param response
     */
    void onUserCenterSuccess(BaseModel<UserCenter> response);
}
