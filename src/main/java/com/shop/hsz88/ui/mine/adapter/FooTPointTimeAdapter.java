/*
 * Groups browsing history by time. Each row shows a date, the number of goods viewed and a nested
 * vertical RecyclerView. A new FootPointAdapter fills that list with the group's items.
 */
package com.shop.hsz88.ui.mine.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.bean.FootPointBean;

public class FooTPointTimeAdapter extends BaseQuickAdapter<FootPointBean.ListEntity, BaseViewHolder> {


    public FooTPointTimeAdapter() {
        super(R.layout.footpoint_time_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootPointBean.ListEntity item) {
        // Only the first ten characters of addTime are shown; a null or shorter value leaves
        // tv_time as it was.
        if (item.getAddTime() != null && item.getAddTime().length() >= 10) {
            helper.setText(R.id.tv_time, item.getAddTime().substring(0, 10));
        }
        // getFootLists() must not be null here, because size() is called on it.
        helper.setText(R.id.item_text, "浏览过" + item.getFootLists().size() + "件商品");
        RecyclerView rv = helper.getView(R.id.rv_commodity);
        // A new layout manager and adapter are built on every bind, so the nested list shares no
        // state with the group a recycled row showed before.
        rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        FootPointAdapter bankAdapter = new FootPointAdapter();
        rv.setAdapter(bankAdapter);
        bankAdapter.replaceData(item.getFootLists());
        // Delete clicks reach the host through the BaseQuickAdapter child-click listener.
        helper.addOnClickListener(R.id.iv_del);
    }
}
