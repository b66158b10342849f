/*
 * Shows a list of strings, one per row, by writing each into the row's title text view. The caller
 * supplies the row layout, so it must contain that id.
 */
package com.shop.hsz88.ui.shopcar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;

public class ShopLoseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShopLoseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_title,item.toString());

    }
}
