/*
 * Declares one method a BaseView implementation provides to receive a ReCommendListBean wrapped in
 * BaseModel.
 */
package com.shop.hsz88.ui.home.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.home.bean.ReCommendListBean;

public interface ReCommendListView extends BaseView {

    void onReCommendListSuccess(BaseModel<ReCommendListBean> recBean);
}
