/*
 * View contract that receives the address list as a plain List of AddressListBean rather than
 * wrapped in a BaseModel.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.AddressListBean;

import java.util.List;

public interface AddressListView extends BaseView {
    /**
     *查询地址列表
     * @param list
     */
    void onAddressListSuccess(List<AddressListBean> list);
}
