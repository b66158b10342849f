/*
 * Renders each ShopHomeBean.ListBean from a shop's goods list into one item_shop_home_goods cell,
 * filling the image, title, formatted price and sold count.
 */
package com.shop.hsz88.ui.shop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.shop.bean.ShopHomeBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

/**
 * 店铺首页的商品格子：图片、标题、价格、销量。点击由 ShopHomeActivity 处理（进入商品详情）。
 */
public class ShopHomeAdapter extends BaseCompatAdapter<ShopHomeBean.ListBean, BaseViewHolder> {

    public ShopHomeAdapter() {
        // convert() expects the four ids it sets to exist in this layout.
        super(R.layout.item_shop_home_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHomeBean.ListBean item) {
        GlideUtils.load(mContext, item.getPictureUrl(), (ImageView) helper.getView(R.id.iv_goods_image));
        helper.setText(R.id.tv_title, item.getTitle());
        // marketPrice is a double, formatted through MathUtil.priceForAppWithSign instead of being
        // shown raw.
        helper.setText(R.id.tv_price, MathUtil.priceForAppWithSign(item.getMarketPrice()));
        // Concatenation turns the int into text, so 12 gives 已售12 and a missing count gives 已售0.
        helper.setText(R.id.tv_sales, "已售" + item.getStoreSaleCount());
    }
}
