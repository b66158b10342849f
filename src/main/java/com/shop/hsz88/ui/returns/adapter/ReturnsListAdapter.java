/*
 * Binds each return record to one row of the returns list and lets the user open that record's
 * progress screen. Each bind fills in the store name, the price (formatted to two decimals) and
 * the goods count, then loads the record's goods into a nested list through
 * ReturnsGoodsListAdapter. A single "查看详情" button is left visible; it opens one of two progress
 * activities depending on the sale type. The same sale type selects which AfterSale overload sets
 * the status label: the order status alone for type 0, or the refund status plus the goods return
 * status otherwise.
 */
package com.shop.hsz88.ui.returns.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.returns.ReturnsProgressActivity;
import com.shop.hsz88.ui.returns.ReturnsProgressUnDeliverActivity;
import com.shop.hsz88.ui.returns.bean.ReturnsListBean;
import com.shop.hsz88.utils.MathUtil;

public class ReturnsListAdapter extends BaseQuickAdapter<ReturnsListBean.ReturnBean, BaseViewHolder> {

    /**
     * The row layout item_returns_list goes to the base adapter, which inflates it for each row
     * and hands convert a holder over it.
     */
    public ReturnsListAdapter() {
        super(R.layout.item_returns_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnsListBean.ReturnBean item) {
        helper.setText(R.id.tv_order_title, item.getStoreName());
        // The pay price goes through MathUtil.keep2decimal before it is placed into the
        // format_money string resource.
        String money = String.format(mContext.getString(R.string.format_money), MathUtil.keep2decimal(item.getPayPrice()));
        helper.setText(R.id.tv_total_money, money);
        String goodsCount = String.format(mContext.getString(R.string.format_order_commodity_num), item.getSumGoodsCount());
        helper.setText(R.id.tvTotal, goodsCount);
        //商品
        RecyclerView rvCommodity = helper.getView(R.id.rv_commodity);
        // Each bind creates a new layout manager and adapter, so a recycled row never shows the
        // previous record's goods; replaceData then loads this record's goods.
        rvCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        ReturnsGoodsListAdapter adapter = new ReturnsGoodsListAdapter();
        rvCommodity.setAdapter(adapter);
        adapter.replaceData(item.getGoodsInfo());

        // All three buttons are set on every bind because rows are recycled; setting them
        // explicitly keeps visibility from a previous record from carrying over.
        helper.getView(R.id.tv3).setVisibility(View.GONE);
        helper.getView(R.id.tv2).setVisibility(View.GONE);
        helper.getView(R.id.tv1).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv1, "查看详情");

        // Sale type 0 opens the undelivered progress screen with only the record id. Any other
        // type also passes the orderItemId of the first goods entry.
        helper.getView(R.id.tv1).setOnClickListener(v -> {
            if (item.getSaleType() == 0) {
                ReturnsProgressUnDeliverActivity.start(mContext, item.getId());
            } else {
                ReturnsProgressActivity.start(mContext, item.getId(), item.getGoodsInfo().get(0).getOrderItemId());
            }
        });

        TextView tvState = helper.getView(R.id.tv_order_state);
        // The label is made visible again on every bind, because the three-argument AfterSale may
        // have hidden it for the record this row showed before.
        tvState.setVisibility(View.VISIBLE);
        if (item.getSaleType() == 0) {
            AfterSale(tvState, item.getOrderStatus());
        } else {
            AfterSale(tvState, item.getRefundStatus(), item.getGoodsReturnStatus());
        }

    }

    /**
     * Maps order status codes "21" to "25" to refund labels. This overload has no default case, so
     * any other value leaves the label with whatever text it already had.
     */
    private void AfterSale(TextView textView, String state) {
        switch (state) {
            case "21":
                textView.setText("申请退款中");
                break;
            case "22":
                textView.setText("正在退款");
                break;
            case "23":
                textView.setText("退款取消");
                break;
            case "24":
                textView.setText("退款失败");
                break;
            case "25":
                textView.setText("已退款");
                break;
        }
    }

    /**
     * String.equals on the literals handles a null refundStatus: "2" selects the refund wording,
     * "0" selects the return-goods wording, and anything else (including null) hides the label.
     */
    private void AfterSale(TextView textView, String refundStatus, String goodsReturnStatus) {
        if ("2".equals(refundStatus)) {
            typeRefundState(textView, goodsReturnStatus);
        } else if ("0".equals(refundStatus)) {
            typeState(textView, goodsReturnStatus);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Return-goods wording. An empty status shows the apply-for-after-sale label, and unlisted
     * codes clear the text. Unlike typeRefundState, this switch handles "9".
     */
    private void typeState(TextView tvState, String goodsReturnStatus) {
        switch (goodsReturnStatus) {
            case "":
                tvState.setText("申请售后");
                break;
            case "5":
                tvState.setText("申请退货中");
                break;
            case "6":
                tvState.setText("审核通过");
                break;
            case "7":
                tvState.setText("退货中");
                break;
            case "9":
                tvState.setText("寄回商品");
                break;
            case "11":
                tvState.setText("退款完成");
                break;
            case "12":
                tvState.setText("退款失败");
                break;
            case "15":
                tvState.setText("已取消");
                break;
            case "-1":
                tvState.setText("申请被拒绝");
                break;
            default:
                tvState.setText("");
                break;
        }
    }

    /**
     * Refund wording for the same codes as typeState, with "5" and "7" reading as refund rather
     * than return. There is no "9" case, so "9" falls to the default and clears the label.
     */
    private void typeRefundState(TextView tvState, String goodsReturnStatus) {
        switch (goodsReturnStatus) {
            case "":
                tvState.setText("申请售后");
                break;
            case "5":
                tvState.setText("申请退款中");
                break;
            case "6":
                tvState.setText("审核通过");
                break;
            case "7":
                tvState.setText("退款中");
                break;
            case "11":
                tvState.setText("退款完成");
                break;
            case "12":
                tvState.setText("退款失败");
                break;
            case "15":
                tvState.setText("已取消");
                break;
            case "-1":
                tvState.setText("申请被拒绝");
                break;
            default:
                tvState.setText("");
                break;
        }
    }
}
