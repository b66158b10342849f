/*
 * Binds each returned goods item to a commodity row showing its photo, name, spec, price and
 * count.
 */
package com.shop.hsz88.ui.returns.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.returns.bean.ReturnsGoodsInfoBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class ReturnsGoodsListAdapter extends BaseQuickAdapter<ReturnsGoodsInfoBean, BaseViewHolder> {

    public ReturnsGoodsListAdapter() {
        super(R.layout.item_commodity_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnsGoodsInfoBean item) {
        if (item.getGoodsPhotoPath() != null) {
            // A path containing "http" is loaded as is, and any other path is treated as relative
            // and prefixed with the fixed base address. A null path loads nothing.
            if (item.getGoodsPhotoPath().contains("http")) {
                GlideUtils.load(mContext, item.getGoodsPhotoPath(), (ImageView) helper.getView(R.id.iv_img));
            } else {
                GlideUtils.load(mContext, "https://cloud.shop.example/" + item.getGoodsPhotoPath(), (ImageView) helper.getView(R.id.iv_img));
            }
        }
        helper.setText(R.id.tv_title, item.getGoodsName());
        if (item.getGoodsGspVal() != null) {
            // Only "<br>" is replaced, with a single space; other break forms pass through
            // unchanged.
            helper.setText(R.id.tv_spec, item.getGoodsGspVal().replace("<br>", " "));
        }
        helper.setText(R.id.tv_money, MathUtil.stringKeep2Decimal(item.getGoodsPrice()));
        // The count is shown with an x prefix, so 2 becomes "x2".
        helper.setText(R.id.tv_num, "x" + item.getGoodsCount());
    }
}
