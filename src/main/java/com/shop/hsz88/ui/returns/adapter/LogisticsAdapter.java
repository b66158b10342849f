/*
 * Shows each logistics entry's company name in an item_logistics row; the adapter holds no other
 * state.
 */
package com.shop.hsz88.ui.returns.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.returns.bean.LogisticsListBean;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsListBean, BaseViewHolder> {

    public LogisticsAdapter() {
        super(R.layout.item_logistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsListBean item) {
        helper.setText(R.id.tv_name, item.getCompany_name());
    }
}
