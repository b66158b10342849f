/*
 * Shows each hot city's area name in a grid cell and registers that name view for child clicks.
 * The owning screen therefore receives taps through its item-child click listener, not the plain
 * item click listener.
 */
package com.shop.hsz88.addresspicker.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.addresspicker.model.AddressListBean;

public class HotCityListAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {

    public HotCityListAdapter() {
        super(R.layout.lib_item_hot_city);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, AddressListBean addressListBean) {
        baseViewHolder.setText(R.id.tv_hot_city_name,addressListBean.getAreaName());
        baseViewHolder.addOnClickListener(R.id.tv_hot_city_name);
    }
}
