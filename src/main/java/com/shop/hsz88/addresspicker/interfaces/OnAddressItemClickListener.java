/*
 * Receives the address entry whose row was clicked in the list.
 */
package com.shop.hsz88.addresspicker.interfaces;

import com.shop.hsz88.addresspicker.model.AddressListBean;

public interface OnAddressItemClickListener {

    void onClick(AddressListBean addressListBean);

}
