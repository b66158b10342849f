/*
 * Binds a hot-goods row by loading only its picture into the goods logo view; no text is set. A
 * path containing "http" is loaded directly and any other path gets the static host prefixed. Both
 * go through loadIsError with the app logo as the error image, and a null path loads the logo
 * straight away.
 */
package com.shop.hsz88.ui.contribution.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.contribution.bean.HometownContributionHomeBean;
import com.shop.hsz88.utils.GlideUtils;

public class HomeTownContributionHotGoodsAdapter extends BaseQuickAdapter<HometownContributionHomeBean.homeGoodsInfoVosBean, BaseViewHolder> {
    public HomeTownContributionHotGoodsAdapter() {
        super(R.layout.item_hometown_contribution_hot_goods_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, HometownContributionHomeBean.homeGoodsInfoVosBean item) {
        if (item.getPictureUrl() != null) {
            if (item.getPictureUrl().contains("http")) {
                GlideUtils.loadIsError(mContext, item.getPictureUrl(), holder.getView(R.id.iv_goods_logo), R.mipmap.qdz_logo);
            } else {
                GlideUtils.loadIsError(mContext, "https://static.example/" + item.getPictureUrl(), holder.getView(R.id.iv_goods_logo), R.mipmap.qdz_logo);
            }
        }else {
            GlideUtils.load(mContext,R.mipmap.qdz_logo,holder.getView(R.id.iv_goods_logo));
        }
    }
}
