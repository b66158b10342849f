/*
 * Binds promotion-reward rows, each an order with its status, member id, reward amount and a
 * nested list of goods; an item without an order shows placeholder text instead. Every bind builds
 * a fresh LinearLayoutManager and PromoteItemAdapter for the row's inner RecyclerView. That inner
 * list is filled with the order's goods, or with an empty list when there is no order, so a
 * recycled row does not keep old goods.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.bean.PromoteBean;
import com.shop.hsz88.utils.MathUtil;

import java.util.ArrayList;

public class PromoteAdapter extends BaseQuickAdapter<PromoteBean.ListBean, BaseViewHolder> {
    public PromoteAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromoteBean.ListBean item) {
        if (item.getOrder() != null) {
            helper.setText(R.id.tv_order_id, "订单编号:" + item.getOrder().getOrder_id());
            TextView tv_status = helper.getView(R.id.tv_status);
            TextView tv_prostatus = helper.getView(R.id.tv_prostatus);
            // Status codes map to an order label and a settlement label: 0 is cancelled with
            // failed settlement, 10 and 20 are awaiting receipt with pending settlement, and 30
            // (received) and 60 (completed) are both settled; any other code writes neither view,
            // so recycled text remains.
            switch (item.getOrder().getOrder_status()) {
                case "0":
                    tv_status.setText("已取消");
                    tv_prostatus.setText("入账状态：入帐失败");
                    break;
                case "10":
                case "20":
                    tv_status.setText("待收货");
                    tv_prostatus.setText("入账状态：待入帐");
                    break;
                case "30":
                    tv_status.setText("已收货");
                    tv_prostatus.setText("入账状态：已入账");
                    break;
                case "60":
                    tv_status.setText("交易完成");
                    tv_prostatus.setText("入账状态：已入账");
                    break;

            }
            helper.setText(R.id.tv_userId, "会员ID:" + item.getOrder().getUser_id());
            helper.setText(R.id.tv_prompt, "推广奖励: " + MathUtil.priceForAppWithSign(item.getCharge()));
            RecyclerView recylist = (RecyclerView) helper.getView(R.id.recylist);
            recylist.setLayoutManager(new LinearLayoutManager(mContext));
            PromoteItemAdapter promoteItemAdapter = new PromoteItemAdapter();
            recylist.setAdapter(promoteItemAdapter);
            promoteItemAdapter.replaceData(item.getOrder().getGoodsList());
        } else {
            helper.setText(R.id.tv_order_id, "订单编号: 无");
            TextView tv_status = helper.getView(R.id.tv_status);
            TextView tv_prostatus = helper.getView(R.id.tv_prostatus);
            tv_status.setText("未知");
            tv_prostatus.setText("入账状态：未知");
            helper.setText(R.id.tv_userId, "会员ID:未知");
            helper.setText(R.id.tv_prompt, "推广奖励: 未知");
            RecyclerView recylist = (RecyclerView) helper.getView(R.id.recylist);
            recylist.setLayoutManager(new LinearLayoutManager(mContext));
            PromoteItemAdapter promoteItemAdapter = new PromoteItemAdapter();
            recylist.setAdapter(promoteItemAdapter);
            promoteItemAdapter.replaceData(new ArrayList<>());
        }
    }
}
