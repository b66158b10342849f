/*
 * Callback contract through which a presenter hands a successful classification-list query result,
 * wrapped in BaseModel, to its screen.
 */
package com.shop.hsz88.ui.sort.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.sort.bean.SortListBean;

public interface SortListView extends BaseView {
    /**
     * 查询分类列表成功
     */
    void onClassifyListSuccess(BaseModel<SortListBean> baseModel);

}
