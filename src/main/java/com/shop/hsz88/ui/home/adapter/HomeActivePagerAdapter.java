/*
 * Binds activity goods into item_active_content rows, showing the title, picture and one of two
 * price blocks. Health-status items seen by an ambassador show the health price, and every other
 * case shows the market price in the normal block.
 */
package com.shop.hsz88.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.home.bean.ActiveBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class HomeActivePagerAdapter extends BaseCompatAdapter<ActiveBean.GoodsListBean, BaseViewHolder> {

    public HomeActivePagerAdapter() {
        super(R.layout.item_active_content);

    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveBean.GoodsListBean item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        ImageView img = helper.getView(R.id.iv_goods_image);

        GlideUtils.load(mContext, item.getPictureUrl(), img);

        TextView tvPrice = helper.getView(R.id.tv_price);
        GlideUtils.load(mContext, item.getPictureUrl(), (ImageView) helper.getView(R.id.iv_goods_image));

        // Both blocks get their visibility set in every branch so a recycled row never shows two
        // blocks at once. Only the visible block's text is written, so the hidden view can still
        // hold an older value.
        if (item.getHealthStatus() == 1) {
            if (Constant.isAmbassador) {
                helper.getView(R.id.ll_health_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_normal_price).setVisibility(View.GONE);
                helper.setText(R.id.tv_health_price, MathUtil.priceForAppWithOutSign(item.getHealthPrice()));
            } else {
                helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
                tvPrice.setText(MathUtil.priceForAppWithOutSign(item.getMarketPrice()));
            }
        } else {
            helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
            helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
            tvPrice.setText(MathUtil.priceForAppWithOutSign(item.getMarketPrice()));
        }
    }
}
