/*
 * Binds one delivery-cycle row: the cycle name and, when the entry has a delivery record, its
 * receiving status, ship time and logistics link. The receiving status integer picks the status
 * label and decides whether the logistics and ship rows show. The entry's current flag colours the
 * label red or grey. Click listeners for the logistics area and the confirm view are registered on
 * every row, so the owning screen receives them through the adapter's child-click callback.
 */
package com.shop.hsz88.ui.order.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.order.bean.DeliverGoodsListBean;
import com.shop.hsz88.utils.TimeUtil;

public class OrderCycleAdapter extends BaseQuickAdapter<DeliverGoodsListBean, BaseViewHolder> {

    public OrderCycleAdapter() {
        super(R.layout.item_order_cycle_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverGoodsListBean item) {
        // Without a delivery record the whole ship area is hidden, and the status label and its
        // colour are left untouched.
        if (item.getDeliverGoods() != null) {
            helper.getView(R.id.rl_ship).setVisibility(View.VISIBLE);
            // Status 0 hides logistics with INVISIBLE, which keeps its space in the layout. Status
            // 1 also fills in the ship time. Status 2 hides the ship row. Any other value matches
            // no case, so a recycled view keeps its previous label and visibilities.
            switch (item.getDeliverGoods().getReceivingStatus()) {
                case 0:
                    helper.setText(R.id.tv_receivingStatus, "（未发货）");
                    helper.getView(R.id.ll_show_logistics).setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    helper.setText(R.id.tv_receivingStatus, "（待收货）");
                    helper.getView(R.id.ll_show_logistics).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_ship_time, TimeUtil.timestamp4Date(item.getDeliverGoods().getShipTime()));
                    helper.getView(R.id.rl_ship).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    helper.setText(R.id.tv_receivingStatus, "（已收货）");
                    helper.getView(R.id.ll_show_logistics).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_ship).setVisibility(View.GONE);
                    break;
            }
            // The colour is set in both branches, so a recycled row never keeps the other row's
            // highlight.
            TextView tvReceivingStatus = helper.getView(R.id.tv_receivingStatus);
            if (item.isCurrent()) {//匹配状态并跟新UI
                tvReceivingStatus.setTextColor(Color.parseColor("#FC080B"));
            } else {
                tvReceivingStatus.setTextColor(Color.parseColor("#9399A3"));
            }
        } else {
            helper.getView(R.id.rl_ship).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_nub, item.getName());
        helper.addOnClickListener(R.id.ll_show_logistics);
        helper.addOnClickListener(R.id.tv_affirm);
    }

}
