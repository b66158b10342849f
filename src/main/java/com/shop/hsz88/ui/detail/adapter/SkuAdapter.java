/*
 * Shows one row per SKU attribute: a title plus a wrapping flexbox of its values, rendered by a
 * fresh SkuItemAdapter. This adapter registers itself as each nested adapter's listener. A value
 * tap therefore flows from SkuItemAdapter through specChange to the single
 * IChangeCommodityInfoListener set here.
 */
package com.shop.hsz88.ui.detail.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.detail.bean.CommodityGoodsBean;

public class SkuAdapter extends BaseQuickAdapter<CommodityGoodsBean.GoodsAttrSkuBean, BaseViewHolder> implements SkuItemAdapter.ISpecChangeListener {
    private IChangeCommodityInfoListener mListener;

    public SkuAdapter() {
        super(R.layout.item_sku_spc_list);
    }


    public void setListener(IChangeCommodityInfoListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityGoodsBean.GoodsAttrSkuBean item) {
        helper.setText(R.id.tv_title, item.getAttrKey());
        RecyclerView itemRecyclerView = helper.getView(R.id.rv_sku_item);

        // Vertical scrolling is turned off so that the flexbox lays out all its values inside the
        // outer list instead of scrolling on its own.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        itemRecyclerView.setLayoutManager(layoutManager);
        SkuItemAdapter itemAdapter = new SkuItemAdapter(helper.getAdapterPosition());
        itemAdapter.setSpecChangeListener(this);
        itemAdapter.replaceData(item.getGoodsSpecsAttrs());
        itemRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setSpecChangeListener(this);

    }

    @Override
    public void specChange(int position) {
        if (mListener != null) {
            // The int forwarded here is the value id sent by SkuItemAdapter, not a list position.
            mListener.changeCommodityInfo(position);
        }
    }


    public interface IChangeCommodityInfoListener {
        void changeCommodityInfo(int position);
    }

}
