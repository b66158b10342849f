/*
 * Declares one method a BaseView implementation provides to receive a SortListBean wrapped in
 * BaseModel.
 */
package com.shop.hsz88.ui.home.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.sort.bean.SortListBean;

public interface GoodListView extends BaseView {

    void onClassifyListSuccess(BaseModel<SortListBean> beans);
}
