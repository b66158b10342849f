/*
 * Fills each item_param row from one ParamBean by copying its name and value into the two text
 * views of that row.
 */
package com.shop.hsz88.ui.detail.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.detail.bean.ParamBean;

/**
 * 商品参数弹框（CommodityParamDialog）的一行：参数名和参数值。
 */
public class ParamAdapter extends BaseCompatAdapter<ParamBean, BaseViewHolder> {

    public ParamAdapter() {
        super(R.layout.item_param);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParamBean item) {
        // Both texts are set on every bind, so a recycled row never shows an earlier parameter's
        // name or value.
        helper.setText(R.id.tv_param_name, item.getName());
        helper.setText(R.id.tv_param_value, item.getValue());
    }
}
