/*
 * Callback used by WithDetailsPresent, which hides loading before passing the withdrawal-details
 * BaseModel here.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.bank.bean.WithDetailBean;

public interface WithDetailsView extends BaseView {
    /**
     *a. 查询提现详情
     * @param response
     */
    void onWithDetailsSuccess(BaseModel<WithDetailBean> response);
}
