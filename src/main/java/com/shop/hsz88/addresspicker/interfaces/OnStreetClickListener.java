/*
 * Click callback that delivers one chosen address entry onward.
 */
package com.shop.hsz88.addresspicker.interfaces;

import com.shop.hsz88.addresspicker.model.AddressListBean;

/**
 * Desc 选择监听
 */
public interface OnStreetClickListener {

    void onClick(AddressListBean addressListBean);

}
