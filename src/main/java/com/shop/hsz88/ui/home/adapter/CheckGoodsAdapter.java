/*
 * Adapter that inflates one checkout_goodcell row for each String in the list passed to its
 * constructor.
 */
package com.shop.hsz88.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;

import java.util.List;

public class CheckGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CheckGoodsAdapter(List<String> data) {
        // The list becomes the base adapter's backing data, so its size sets the row count.
        super(R.layout.checkout_goodcell, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String goods) {


    }
}
