/*
 * Receives the entry that is selected when the list first loads.
 */
package com.shop.hsz88.addresspicker.interfaces;

import com.shop.hsz88.addresspicker.model.AddressListBean;

public interface InitialClickListener {

    void onClick(AddressListBean addressListBean);

}
