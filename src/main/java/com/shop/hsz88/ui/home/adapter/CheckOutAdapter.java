/*
 * Outer list adapter for checkout rows: each String item gets a check_out_item row whose inner
 * RecyclerView shows a vertical list of CheckGoodsAdapter rows.
 */
package com.shop.hsz88.ui.home.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;

import java.util.ArrayList;
import java.util.List;

public class CheckOutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Every row shares this one list, since each inner adapter built in convert is backed by the
     * same instance.
     */
    private List<String> mList = new ArrayList<>();
    public CheckOutAdapter(){
        super(R.layout.check_out_item);
    }
    @Override
    protected void convert(BaseViewHolder holder, String s) {
       RecyclerView recyclerView = holder.getView(R.id.recycler);
       // The layout manager and adapter are set again on every bind, replacing whatever a recycled
       // holder carried.
       recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
       CheckGoodsAdapter checkGoodsAdapter = new CheckGoodsAdapter(mList);
        recyclerView.setAdapter(checkGoodsAdapter);

    }
}
