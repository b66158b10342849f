/*
 * Binds a theme column's recommended goods into cells showing a logo image, a name and a price. A
 * logo containing "http" is loaded as is; otherwise it is prefixed with a fixed base URL. Unlike
 * the other cultural adapters, this one extends BaseQuickAdapter directly.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeColumnContextBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

/**
 * describe 文化板块主题商品页Adapter
 */

public class CulturalThemeGoodsAdapter extends BaseQuickAdapter<CulturalRecommendThemeColumnContextBean.ColumnContextBean.RecommendGoodsBean, BaseViewHolder> {

    public CulturalThemeGoodsAdapter() {
        super(R.layout.item_cultural_theme_goods_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CulturalRecommendThemeColumnContextBean.ColumnContextBean.RecommendGoodsBean bean) {
        if (bean.getLogo() != null) {
            if (bean.getLogo().contains("http")) {
                GlideUtils.load(mContext, bean.getLogo(), (ImageView) baseViewHolder.getView(R.id.iv_goods_image));
            } else {
                GlideUtils.load(mContext, "https://cdn.example/" + bean.getLogo(), (ImageView) baseViewHolder.getView(R.id.iv_goods_image));
            }
        } else {
            // A null logo loads the bundled default_no image, which also replaces any picture a
            // recycled cell still held.
            GlideUtils.load(mContext, R.mipmap.default_no, (ImageView) baseViewHolder.getView(R.id.iv_goods_image));
        }
        baseViewHolder.setText(R.id.tv_title, bean.getName());
        // The price is formatted with MathUtil.priceForAppWithOutSign, the unsigned variant used
        // across these adapters.
        baseViewHolder.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(bean.getPrice()));
    }
}
