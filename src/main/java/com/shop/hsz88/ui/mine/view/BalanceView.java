/*
 * View contract for the earnings screen. Its single callback receives the response wrapped in
 * BaseModel, so the code and message stay available to the view.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.activity.myearnings.bean.MyEarningsBean;

public interface BalanceView extends BaseView {
    /**
     * 我的收益
     * @param response
     */
    void onSuccessMyEarningsInfo(BaseModel<MyEarningsBean> response);
}
