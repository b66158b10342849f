/*
 * Receives a chosen hot city together with its parent list entry.
 */
package com.shop.hsz88.addresspicker.interfaces;

import com.shop.hsz88.addresspicker.model.AddressListBean;

public interface HotCityListClickListener {

    void onClick(AddressListBean addressListBeanParent, AddressListBean addressListBeanChild);

}
