/*
 * Callback for the earnings summary screen; errors reach it through showError inherited from
 * BaseView.
 */
package com.shop.hsz88.ui.mine.activity.myearnings.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.activity.myearnings.bean.MyEarningsBean;

public interface MyEarningsView extends BaseView {

    void onSuccessMyEarningsInfo(BaseModel<MyEarningsBean> o);

}
