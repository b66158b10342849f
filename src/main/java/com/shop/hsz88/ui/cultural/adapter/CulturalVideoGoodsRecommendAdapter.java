/*
 * Renders recommended goods rows and opens the goods detail screen when a row is tapped. convert
 * fills the title and image, then chooses which price block is visible from the item's
 * healthStatus and the global Constant.isAmbassador flag. The click listener is set once in the
 * constructor and reads the tapped item back from getData() by position.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.cultural.bean.CulturalContextBean;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

/**
 * 视频页商品推荐弹框（CulturalVideoGoodsRecommendDialog）里的商品：图片、名称、价格；
 * 点一行进入商品详情（弹框自己不设点击）。
 */
public class CulturalVideoGoodsRecommendAdapter extends BaseCompatAdapter<CulturalContextBean.goodsVOSBean, BaseViewHolder> {

    public CulturalVideoGoodsRecommendAdapter() {
        super(R.layout.item_cultural_video_goods_recommend);
        // Registered in the constructor, so each instance navigates on its own; position indexes
        // getData(), so it must be the list currently shown.
        setOnItemClickListener((adapter, view, position) -> {
            CulturalContextBean.goodsVOSBean goods = getData().get(position);
            // The int id becomes a string for the detail screen, while ownSale and storeId pass
            // through unchanged.
            CommodityDetailActivity.start(view.getContext(), String.valueOf(goods.getId()), goods.getOwnSale(), goods.getStoreId());
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CulturalContextBean.goodsVOSBean item) {
        helper.setText(R.id.tv_goods_title, item.getName());
        GlideUtils.load(mContext, item.getLogo(), (ImageView) helper.getView(R.id.iv_thumbnail));

        // 参加专享活动的商品只对爱心大使显示专享价，其他人看到普通价格；控件会复用，每种情况都设置两者
        if (item.getHealthStatus() == 1 && Constant.isAmbassador) {
            helper.getView(R.id.ll_health_price).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_price).setVisibility(View.GONE);
            // Both branches use priceForAppWithOutSign, so only the source field, healthPrice or
            // price, differs.
            helper.setText(R.id.tv_health_price, MathUtil.priceForAppWithOutSign(item.getHealthPrice()));
        } else {
            helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
            helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(item.getPrice()));
        }
    }
}
