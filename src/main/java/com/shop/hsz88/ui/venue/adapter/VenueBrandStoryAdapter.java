/*
 * Binds brand story rows: the brand name, the content prefix shown in the tv_commodity_num view,
 * and the brand logo loaded as a head portrait.
 */
package com.shop.hsz88.ui.venue.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.venue.bean.VenueBrandStoryBean;
import com.shop.hsz88.utils.GlideUtils;

public class VenueBrandStoryAdapter extends BaseCompatAdapter<VenueBrandStoryBean, BaseViewHolder> {

    public VenueBrandStoryAdapter() {
        super(R.layout.item_brand_story_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, VenueBrandStoryBean item) {
        helper.setText(R.id.tv_shop_name, item.getBrandName());
        helper.setText(R.id.tv_commodity_num, item.getContentPrefix());


        GlideUtils.loadHeadPortrait(mContext, item.getBrandLogoUrl(), (ImageView) helper.getView(R.id.iv_portrait));


    }
}
