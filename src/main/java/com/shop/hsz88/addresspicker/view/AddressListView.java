package com.shop.hsz88.addresspicker.view;

import com.shop.hsz88.addresspicker.model.AreaListBean;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;

/**
 * Desc 地址列表
 */
public interface AddressListView extends BaseView {


    /**
     * 获取地址列表成功
     */
    void onAreaListSuccess(BaseModel<AreaListBean> t);
}
