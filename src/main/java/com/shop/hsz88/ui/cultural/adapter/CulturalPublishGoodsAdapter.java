/*
 * Binds goods inside a recommended theme's context: image, name and normal price. It extends
 * BaseQuickAdapter directly and shows no health price, whatever the item's status.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class CulturalPublishGoodsAdapter extends BaseQuickAdapter<CulturalRecommendThemeContextBean.ThemeContextBean.ContextBean.ContextGoodsBean, BaseViewHolder> {
    public CulturalPublishGoodsAdapter() {
        super(R.layout.item_cultural_theme_goods_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CulturalRecommendThemeContextBean.ThemeContextBean.ContextBean.ContextGoodsBean item) {
        // A null logo loads the default placeholder image; a logo containing "http" loads as is;
        // any other value is treated as a relative path and gets the static host prefix, matching
        // the banner adapter's rule.
        if (item.getLogo() != null) {
            if (item.getLogo().contains("http")) {
                GlideUtils.load(mContext, item.getLogo(), (ImageView) helper.getView(R.id.iv_goods_image));
            } else {
                GlideUtils.load(mContext, "https://static.shop.example/" + item.getLogo(), (ImageView) helper.getView(R.id.iv_goods_image));
            }
        } else {
            GlideUtils.load(mContext, R.mipmap.default_no, (ImageView) helper.getView(R.id.iv_goods_image));
        }
        helper.setText(R.id.tv_title, item.getName());
        // Always the normal price without a currency sign; this card has no ambassador or
        // health-price branch.
        helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(item.getPrice()));
    }
}
