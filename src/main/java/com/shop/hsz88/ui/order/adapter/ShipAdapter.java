/*
 * Shows logistics trace entries as a timeline in item_ship_layout. Each row gets the entry's text
 * and time. The row at adapter position 0 is styled differently from the rest, and the last row
 * hides its connector line.
 */
package com.shop.hsz88.ui.order.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.activity.ship.bean.ShipDetailBean;
import com.shop.hsz88.utils.GlideUtils;

/**
 * describe：物流追踪  adapter
 */
public class ShipAdapter extends BaseQuickAdapter<ShipDetailBean.TransBean.transInfoBean, BaseViewHolder> {
    public ShipAdapter(){
        super(R.layout.item_ship_layout);
    }
    @Override
    protected void convert(BaseViewHolder helper, ShipDetailBean.TransBean.transInfoBean item) {

        // Position 0 gets the color_43 resource and icon_ship_dizhi. Every other row gets a fixed
        // dark colour and icon_ship_undizhi.
        if(helper.getAdapterPosition()==0){
            helper.setTextColor(R.id.tv_desc, ContextCompat.getColor(mContext,R.color.color_43));
            GlideUtils.load(mContext,R.mipmap.icon_ship_dizhi,helper.getView(R.id.tvDot));
        }else {
            helper.setTextColor(R.id.tv_desc, Color.parseColor("#FF283347"));
            GlideUtils.load(mContext,R.mipmap.icon_ship_undizhi,helper.getView(R.id.tvDot));
        }

        helper.setText(R.id.tv_desc,item.getContext());
        helper.setText(R.id.tv_date,item.getTime());
        // With a single entry, row 0 is also the last row, so it is both highlighted and drawn
        // without a line.
        if(helper.getAdapterPosition()==getData().size()-1){
            helper.setVisible(R.id.line_view,false);
        }else {
            helper.setVisible(R.id.line_view,true);
        }
    }
}
