/*
 * Binds topic labels, each row forced to the width passed in as screenWidth, showing the label
 * name, its logo and its content count followed by "篇笔记".
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendLabelBean;
import com.shop.hsz88.utils.GlideUtils;

public class CulturalRecommendLabelAdapter extends BaseCompatAdapter<CulturalRecommendLabelBean, BaseViewHolder> {
    private int screenWidth;

    public CulturalRecommendLabelAdapter(int screenWidth) {
        super(R.layout.item_cultural_recommend_label);
        this.screenWidth = screenWidth;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CulturalRecommendLabelBean item) {

        ViewGroup.LayoutParams layoutParams = baseViewHolder.getView(R.id.ll_topic).getLayoutParams();
        // The constructor value overrides whatever width the item layout declares for ll_topic.
        layoutParams.width = screenWidth;
        baseViewHolder.getView(R.id.ll_topic).setLayoutParams(layoutParams);
        ((TextView) baseViewHolder.getView(R.id.tv_label_name)).setText(item.getName());
        // A relative logo path gets the fixed URL prefix; loadIsError is given default_no for a
        // failed load, and an empty logo shows default_no directly.
        if (!TextUtils.isEmpty(item.getLogo())) {
			if (item.getLogo().contains("http")) {
				GlideUtils.loadIsError(mContext, item.getLogo(),(ImageView) baseViewHolder.getView(R.id.iv_logo),R.mipmap.default_no);
			} else {
				GlideUtils.loadIsError(mContext, "https://cdn.example/" + item.getLogo(),(ImageView) baseViewHolder.getView(R.id.iv_logo),R.mipmap.default_no);
			}
        }else{
            GlideUtils.load(mContext, R.mipmap.default_no, (ImageView) baseViewHolder.getView(R.id.iv_logo));
        }

        baseViewHolder.setText(R.id.tv_contentCount,item.getContentCount()+"篇笔记");
    }
}
