package com.shop.hsz88.addresspicker.interfaces;

import com.shop.hsz88.addresspicker.model.AddressListBean;

/**
 * Delivers all four chosen levels in one call, from province down to street.
 */
public interface PickerResultCallBack {

    /**
     *
     * @param province 省
     * @param city 市
     * @param county 区县
     * @param street 街道
     */
    void onResult(AddressListBean province, AddressListBean city, AddressListBean county, AddressListBean street);
}
