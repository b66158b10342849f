package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;

/**
 * Callbacks for saving, deleting and defaulting an address. Each gets the full BaseModel<String>
 * response.
 */
public interface AdderView extends BaseView{
    /**
     *保存地址
     * @param result
     */
    void onAdderSaveSucess(BaseModel<String> result);

    /**
     *删除地址
     * @param result
     */
    void onAddressdelSucccess(BaseModel<String> result);

    /**
     *设置默认地址
     * @param result
     */
    void onAddressDefaultSuccess(BaseModel<String> result);
}
