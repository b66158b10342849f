/*
 * Lists gift-with-purchase rules, each showing its rule text and, when goods are present, a nested
 * vertical list of those goods rendered by CommoditySendFullGoodsAdapter. Tapping a nested goods
 * row opens the commodity detail screen for that goods id, with the remaining start arguments
 * fixed at "0" and an empty string.
 */
package com.shop.hsz88.ui.detail.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.detail.bean.CommoditySendFullBean;
import com.shop.hsz88.widgets.SpacesItemDecoration;

public class CommoditySendFullAdapter extends BaseQuickAdapter<CommoditySendFullBean, BaseViewHolder> {

    public CommoditySendFullAdapter() {
        super(R.layout.item_send_full_layout);

    }

    /**
     * Each bind builds a new vertical list of the rule's goods. When getGoods() is null, the
     * nested list is cleared.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommoditySendFullBean item) {
        helper.setText(R.id.tv_send_full_title,item.getSendFull());
        if (item.getGoods()!=null){
            RecyclerView recyclerView = helper.getView(R.id.recyclerView_send_full_goods);
            // The nested layout manager is built with the application-wide context rather than the
            // adapter's own context.
            recyclerView.setLayoutManager(new LinearLayoutManager(QdzApplication.mContext, RecyclerView.VERTICAL, false));
            CommoditySendFullGoodsAdapter commoditySendFullGoodsAdapter = new CommoditySendFullGoodsAdapter();
            recyclerView.setAdapter(commoditySendFullGoodsAdapter);
            recyclerView.addItemDecoration(new SpacesItemDecoration(0));
            // Data is set before the click listener is attached, and the listener reads from the
            // nested adapter's own data, so a tapped position maps to the goods of this rule.
            commoditySendFullGoodsAdapter.replaceData(item.getGoods());
            commoditySendFullGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                CommoditySendFullBean.GoodsBean goodsBean = commoditySendFullGoodsAdapter.getData().get(position);
                CommodityDetailActivity.start(mContext,
                        goodsBean.getGoods_id(), "0", "");
            });
        } else {
            RecyclerView recyclerView = helper.getView(R.id.recyclerView_send_full_goods);
            // Detaching the adapter keeps a recycled row from showing the previous rule's goods.
            recyclerView.setAdapter(null);
        }
    }
}
