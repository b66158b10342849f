/*
 * Binds HomeCulturalRecommendBean.AssistantImageBean items to rows holding a single image, loaded
 * from each item's bannerPic with the view's bounds adjusted to the picture.
 */
package com.shop.hsz88.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.home.bean.HomeCulturalRecommendBean;
import com.shop.hsz88.utils.GlideUtils;

public class CulturalRecommendAdapter extends BaseQuickAdapter<HomeCulturalRecommendBean.AssistantImageBean, BaseViewHolder> {


    public CulturalRecommendAdapter() {
        super(R.layout.item_cultural_recommend_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeCulturalRecommendBean.AssistantImageBean assistantImageBean) {
        // A null bannerPic skips loading and clears the image a recycled holder may still show.
        if (assistantImageBean.getBannerPic() != null) {
            // A value containing "http" is loaded as given. Anything else is treated as a path
            // under the static file host, so "a/b.png" becomes the host prefix followed by
            // "a/b.png".
            if (assistantImageBean.getBannerPic().contains("http")) {
                GlideUtils.loadAdjustViewBounds(mContext, assistantImageBean.getBannerPic(), (ImageView) holder.getView(R.id.iv_cultural_recommend));
            } else {
                GlideUtils.loadAdjustViewBounds(mContext, "https://static.shop.example/" + assistantImageBean.getBannerPic(), (ImageView) holder.getView(R.id.iv_cultural_recommend));
            }
        } else {
            ((ImageView) holder.getView(R.id.iv_cultural_recommend)).setImageDrawable(null);
        }

    }
}
