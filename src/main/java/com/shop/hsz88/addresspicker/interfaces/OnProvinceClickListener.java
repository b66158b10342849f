/*
 * Click callback that delivers one address entry to its receiver.
 */
package com.shop.hsz88.addresspicker.interfaces;

import com.shop.hsz88.addresspicker.model.AddressListBean;

public interface OnProvinceClickListener {

    void onClick(AddressListBean addressListBean);

}
