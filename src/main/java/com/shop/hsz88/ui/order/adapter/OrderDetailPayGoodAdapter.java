/*
 * Binds read-only goods lines for the order pay screen. It applies the same spec cleanup,
 * suit-combo pricing and full-reduction tag rules as the detail adapter, but has no after-sale
 * handling. The gift flag sets the tag first. The full-reduction check after it may relabel the
 * tag; otherwise the tag is hidden only for goods that are not gifts. The option button is hidden
 * on every bind, while clicks on the row body still reach the child-click listener.
 */
package com.shop.hsz88.ui.order.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.order.bean.OrderDetailPayBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class OrderDetailPayGoodAdapter extends BaseQuickAdapter<OrderDetailPayBean.OrderBean.GoodsBean, BaseViewHolder> {

    public OrderDetailPayGoodAdapter() {
        super(R.layout.item_paygood_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailPayBean.OrderBean.GoodsBean item) {
        GlideUtils.load(mContext, item.getGoods_mainphoto_path(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getGoods_name());
        // Spec cleanup matches the detail screen: </br> becomes four spaces and other breaks are
        // removed.
        String goodsGspVal = item.getGoods_gsp_val();
        if (goodsGspVal != null) {
            goodsGspVal = goodsGspVal.replaceAll("<br>", "").replaceAll("</br>", "    ").replaceAll("<br/>", "");
        }
        // A null spec, or one that cleanup leaves empty, is hidden with INVISIBLE so the spec line
        // keeps its space.
        if (!TextUtils.isEmpty(goodsGspVal)) {
            helper.getView(R.id.tv_spec).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_spec, goodsGspVal);
        } else {
            helper.getView(R.id.tv_spec).setVisibility(View.INVISIBLE);
        }
        if (item.getWhether_choose_gift() == 1) {
            helper.getView(R.id.tv_gift).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_gift, "赠品");
        } else {
            helper.getView(R.id.tv_gift).setVisibility(View.GONE);
        }
        TextView tvOriginalPrice= helper.getView(R.id.tv_original_price);
        // Null types skip this branch. Goods with goods type combin and combo type suit show the
        // true price, with the list price struck through beside it.
        if (null != item.getCombinType() && null != item.getGoods_type() && item.getCombinType().equals("suit") && item.getGoods_type().equals("combin")){
            helper.setText(R.id.tv_money, MathUtil.stringKeep2Decimal(item.getTrue_goods_price()));
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginalPrice.setText(MathUtil.priceForAppWithSign(item.getGoods_price()));

        }else {
            helper.setText(R.id.tv_money, MathUtil.stringKeep2Decimal(item.getGoods_price()));
            tvOriginalPrice.setVisibility(View.GONE);
        }
        // For example, gift flag 1 with reduce 0 keeps 赠品, while gift flag 1 with reduce 5 and
        // reduced total 95 turns the tag into 满减. A non-gift line without both values nonzero has
        // its tag hidden.
        if (item.getReduce() != 0 && item.getReducedTotalPrice() != 0){
            helper.getView(R.id.tv_gift).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_gift, "满减");
        }else if (item.getWhether_choose_gift() != 1) {
            // keep the gift tag shown above
            helper.getView(R.id.tv_gift).setVisibility(View.GONE);
        }
        // The quantity text comes from the format_number string resource with the goods count.
        helper.setText(R.id.tv_num, String.format(mContext.getString(R.string.format_number), item.getGoods_count()));
        helper.addOnClickListener(R.id.constraintLayout);
        Button btnOption = helper.getView(R.id.btn_option);
        // The button is hidden on every bind, so this screen never offers a per-item action.
        btnOption.setVisibility(View.GONE);
    }

}
