/*
 * Receives the address entry the user picked from an address list.
 */
package com.shop.hsz88.addresspicker.interfaces;

import com.shop.hsz88.addresspicker.model.AddressListBean;

/**
 * Desc 选择监听
 */
public interface AddressListClickListener {

    void onClick(AddressListBean addressListBean);

}
