/*
 * Callback contract for the returns list; it gets the whole response wrapper, so the implementer
 * checks code and data itself.
 */
package com.shop.hsz88.ui.returns.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.returns.bean.ReturnsListBean;

public interface ReturnsListView extends BaseView {
    void getReturnsListView(BaseModel<ReturnsListBean> data);
}
