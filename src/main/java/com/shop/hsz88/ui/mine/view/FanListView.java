/*
 * View contract for the fan list. The payload is a List of FanListBean inside BaseModel, so the
 * view reads the list from the model.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.FanListBean;

import java.util.List;

public interface FanListView extends BaseView {
    /**
     * 获取我的粉丝列表
     *
     * @param o
     */
    void onFanListSuccess(BaseModel<List<FanListBean>> o);
}
