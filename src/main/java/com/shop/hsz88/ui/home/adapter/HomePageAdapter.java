/*
 * Binds each home-page row. When its DataBean holds history data, the row's inner RecyclerView
 * becomes a two-column grid fed by a new HomeHistoryAdapter. Otherwise that grid's adapter is
 * removed, so a recycled row shows no stale items.
 */
package com.shop.hsz88.ui.home.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.home.bean.DataBean;

/**
 * 首页适配器
 */

public class HomePageAdapter extends BaseCompatAdapter<DataBean, BaseViewHolder> {

    public HomePageAdapter() {
        super(R.layout.item_page_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        // Only items carrying history data get the nested grid. Other items get the grid cleared, so
        // their row shows the layout as inflated.
        if (item.mHistoryData != null) {
            RecyclerView rvList = helper.getView(R.id.rv_content);
            // The layout manager and adapter are rebuilt on every bind, so nothing from a previous
            // item survives in the grid.
            rvList.setLayoutManager(new GridLayoutManager(QdzApplication.mContext, 2));
            // Turned off so the inner grid scrolls with the outer list instead of on its own.
            rvList.setNestedScrollingEnabled(false);
            rvList.setFocusable(false);

            HomeHistoryAdapter homeHistoryAdapter = new HomeHistoryAdapter();
            rvList.setAdapter(homeHistoryAdapter);

            homeHistoryAdapter.replaceData(item.mHistoryData);
        } else {
            RecyclerView rvList = helper.getView(R.id.rv_content);
            rvList.setAdapter(null);
        }
    }
}
