/*
 * Renders the values of one SKU attribute as selectable chips and keeps exactly one of them chosen
 * after a tap. Each item's choose flag drives its background and text color. A click sets that
 * flag on the tapped item only, reports the tapped value's id to the listener, and redraws the
 * list.
 */
package com.shop.hsz88.ui.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.detail.bean.CommodityGoodsBean;

public class SkuItemAdapter extends BaseQuickAdapter<CommodityGoodsBean.GoodsAttrSkuBean.GoodsSpecsAttrsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private ISpecChangeListener mListener;
    //第几个

    private int mIndex;

    public SkuItemAdapter( int index) {
        super(R.layout.item_sku_spc);
        // The adapter registers itself as its own item click handler, so taps reach onItemClick
        // below.
        setOnItemClickListener(this);
        mIndex = index;

    }


    public void setSpecChangeListener(ISpecChangeListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityGoodsBean.GoodsAttrSkuBean.GoodsSpecsAttrsBean item) {
        helper.setText(R.id.tv_title, item.getAttrValue());
        View llContent = helper.getView(R.id.ll_content);
        TextView tvTitle = helper.getView(R.id.tv_title);
        if (item.isChoose()) {
            llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_sku_item_selected));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
        } else {
            llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_sku_item_unselect));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_283247_80));
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < getData().size(); i++) {
            // For position 2 in a list of four, items 0, 1 and 3 are cleared and item 2 is chosen.
            getData().get(i).setChoose(i == position);
            if (mListener != null) {
                mListener.specChange(getData().get(position).getValueId());
            }

        }
        // A full refresh is needed because the previously chosen chip, wherever it sits in the
        // list, must also redraw.
        notifyDataSetChanged();


    }

    public interface ISpecChangeListener {
        void specChange(int valueId);
    }
}
