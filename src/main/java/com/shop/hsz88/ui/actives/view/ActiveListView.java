/*
 * Declares the single callback, beyond BaseView, that an implementing view receives: a BaseModel
 * wrapping an ActiveListBean.
 */
package com.shop.hsz88.ui.actives.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.actives.bean.ActiveListBean;

public interface ActiveListView extends BaseView {

    void onMyActiveListSuccess(BaseModel<ActiveListBean> model);
}
