/*
 * Shows each spend-threshold discount rule: the reduction amount on its own, a sentence built from
 * the threshold and the reduction, and the begin and end times joined by " - ".
 */
package com.shop.hsz88.ui.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.detail.bean.CommodityFullReductionBean;
import com.shop.hsz88.utils.MathUtil;

/**
 * @Description 商品详情满减适配器
 */
public class CommodityFullReductionAdapter extends BaseQuickAdapter<CommodityFullReductionBean, BaseViewHolder> {

    public CommodityFullReductionAdapter() {
        super(R.layout.item_full_reduction_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityFullReductionBean item) {

        helper.setText(R.id.tv_price, MathUtil.keepMost2Decimal(item.getReduce()));
        // The title inserts the threshold and then the reduction into a fixed Chinese sentence,
        // with each amount first formatted by keepMost2Decimal.
        helper.setText(R.id.tv_title,"消费满"+MathUtil.keepMost2Decimal(item.getEnough())+"元立减"+MathUtil.keepMost2Decimal(item.getReduce())+"元");
        helper.setText(R.id.tv_time,item.getBeginTime()+" - "+item.getEndTime());
    }
}
