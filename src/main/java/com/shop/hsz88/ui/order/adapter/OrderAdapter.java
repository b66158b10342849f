/*
 * Binds each store group of a confirm-order list into one row: the store name, a nested list of
 * that store's goods, optional discount rows and the totals. Each bind builds a new
 * OrderCommodityAdapter for the row's inner RecyclerView and passes it the current activityType.
 * Call setActivityType before data is bound, or refresh afterwards, so the mode reaches both the
 * store row and its goods lines. When activityType is 8 the freight row is hidden and totals carry
 * a 贡献值 suffix instead of the money formatting.
 */
package com.shop.hsz88.ui.order.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.shopcar.bean.ConfirmOrderBean;
import com.shop.hsz88.utils.MathUtil;

public class OrderAdapter extends BaseQuickAdapter<ConfirmOrderBean.ListEntity, BaseViewHolder> {

    /**
     * Mode read on every bind, by this adapter and the child adapters it creates. 8 selects the
     * contribution-value display and any other value, including the default 0, selects money.
     */
    private int activityType;

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public OrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.ListEntity item) {
        helper.setText(R.id.tv_shop_name, item.getStore_name());
        RecyclerView rvCommodity = helper.getView(R.id.rv_commodity);
        // A new layout manager and child adapter are created on each bind, so a recycled row never
        // keeps the goods of the store it showed before.
        rvCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        OrderCommodityAdapter orderCommodityAdapter = new OrderCommodityAdapter();
        rvCommodity.setAdapter(orderCommodityAdapter);
        // The mode is handed over before replaceData so the first rendering of the goods lines
        // already uses it.
        orderCommodityAdapter.setActivityType(activityType);
        orderCommodityAdapter.replaceData(item.getGc_list());
        // Discount rows show only for strictly positive amounts. Zero or a negative amount hides
        // the row, so a recycled view does not keep a stale value. A shown discount gets a leading
        // minus in front of the formatted price.
        if (item.getCartReduce() > 0) {
            helper.getView(R.id.rl_reduce).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reduce, "-" + MathUtil.priceForAppWithSign(item.getCartReduce()));
        } else {
            helper.getView(R.id.rl_reduce).setVisibility(View.GONE);
        }
        if (item.getCouponPrice() > 0) {
            helper.getView(R.id.rl_coupon).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_coupon, "-" + MathUtil.priceForAppWithSign(item.getCouponPrice()));
        } else {
            helper.getView(R.id.rl_coupon).setVisibility(View.GONE);
        }
        // Both branches set the total texts and the freight row's visibility, so switching modes
        // on a recycled row leaves nothing from the other mode.
        if (activityType == 8) {//贡献值
            helper.getView(R.id.rl_freight).setVisibility(View.GONE);
            helper.setText(R.id.tv_total, MathUtil.priceForAppRoundWithSignjin(item.getCartPrice())+"贡献值");
            helper.setText(R.id.tv_total_money, MathUtil.priceForAppRoundWithSignjin(item.getCartGoodsPrice())+"贡献值");
        } else {
            helper.getView(R.id.rl_freight).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_freight, MathUtil.priceForAppWithSign(item.getCarFreight()));
            helper.setText(R.id.tv_total, MathUtil.priceForAppWithSign(item.getCartPrice()));
            helper.setText(R.id.tv_total_money, MathUtil.priceForAppWithSign(item.getCartGoodsPrice()));
        }
    }

}
