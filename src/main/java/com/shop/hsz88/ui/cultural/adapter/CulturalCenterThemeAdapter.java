/*
 * Binds each theme item into an item_cultural_center_theme row by loading one background image,
 * whose source field depends on the item's type.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalCenterThemeBean;
import com.shop.hsz88.utils.GlideUtils;

//文化中心主题部分
public class CulturalCenterThemeAdapter extends BaseCompatAdapter<CulturalCenterThemeBean.ThemeBean, BaseViewHolder> {


    public CulturalCenterThemeAdapter() {
        // Hands the row layout to the base adapter, which inflates it and calls convert for each
        // item.
        super(R.layout.item_cultural_center_theme);
    }

    @Override
    protected void convert(BaseViewHolder helper, CulturalCenterThemeBean.ThemeBean item) {
        // Type 1 loads getLogo and type 2 loads getExternalLinkImg, each used as it is when it
        // contains "http" and given the host prefix otherwise; other types load nothing.
        if (item.getType() == 1) {
            if (item.getLogo().contains("http")) {
                GlideUtils.loadAdjustViewBounds(mContext, item.getLogo(), (ImageView) helper.getView(R.id.iv_background));
            } else {
                GlideUtils.loadAdjustViewBounds(mContext, "https://static.shop.example/" + item.getLogo(), (ImageView) helper.getView(R.id.iv_background));
            }
        } else if (item.getType() == 2) {
            if (item.getExternalLinkImg().contains("http")) {
                GlideUtils.loadAdjustViewBounds(mContext, item.getExternalLinkImg(), (ImageView) helper.getView(R.id.iv_background));
            } else {
                GlideUtils.loadAdjustViewBounds(mContext,"https://static.shop.example/" +  item.getExternalLinkImg(), (ImageView) helper.getView(R.id.iv_background));
            }
        }
    }
}
