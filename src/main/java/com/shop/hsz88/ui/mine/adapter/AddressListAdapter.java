/*
 * Binds each saved address into a list row: full address text, name, phone, a default badge, a
 * warning block when the town id is empty, and a clickable edit icon.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.bean.AddressListBean;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.AddrsBean, BaseViewHolder> {


    /**
     * The int is handed to the base adapter as the row layout resource.
     */
    public AddressListAdapter(int data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.AddrsBean item) {
        // The detail line joins province, city, district, town and area info with no separator
        // between them.
        helper.setText(R.id.address_manage_item_detail, item.getProvince() + item.getCity() + item.getDistrict() + item.getTown() + item.getArea_info())
                .setText(R.id.address_manage_item_name, item.getTrueName())
                .setText(R.id.address_manage_phone, item.getMobile());
        // Only the string "1" marks the default address; constant-first equals also treats null as
        // not default.
        if ("1".equals(item.getDefault_val())) {
            helper.getView(R.id.tv_defuilt).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_defuilt).setVisibility(View.GONE);
        }
        //如果城镇id为空说明这个地址不完整，乡镇id是必传，
        if (TextUtils.isEmpty(item.getTownId())) {
            helper.getView(R.id.ll_abnormal).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_abnormal).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.ivEdit);
    }
}
