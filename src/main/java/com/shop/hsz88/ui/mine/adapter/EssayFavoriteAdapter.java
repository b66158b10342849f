/*
 * Binds each favorited short essay, image-text or video entry into the item_cultural_commend row.
 * convert first picks a cover image by type, then fills the title, author name and logo, a
 * shortened view count and an optional colored tag. Image paths that do not contain "http" get a
 * fixed static base URL prefixed before Glide loads them. Rows are recycled, so each field is
 * either set or hidden in both branches, and no earlier item's content is left behind.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.cultural.adapter.CulturalRecommendAdapter;
import com.shop.hsz88.ui.mine.bean.EssayFavoriteBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

/**
 * 短文，图文，视频收藏；视频封面上显示视频占位图标
 */
public class EssayFavoriteAdapter extends BaseCompatAdapter<EssayFavoriteBean.ResultBean, BaseViewHolder> {


    /**
     * One row layout serves every type; the video icon overlay is switched per item in convert.
     */
    public EssayFavoriteAdapter() {
        super(R.layout.item_cultural_commend);
    }

    @Override
    protected void convert(BaseViewHolder helper, EssayFavoriteBean.ResultBean item) {

        // Type 1 hides the video play icon and shows the thumbnail; any other type value is
        // treated as video.
        if (item.getType() == 1) {//图片类型
            helper.getView(R.id.iv_video).setVisibility(View.GONE);
            if (item.getThumbnail() != null) {
                if (item.getThumbnail().contains("http")) {
                    GlideUtils.loadAdjustViewBounds(mContext, item.getThumbnail(), helper.getView(R.id.iv_thumbnail));
                } else {
                    GlideUtils.loadAdjustViewBounds(mContext, "https://static.shop.example/" + item.getThumbnail(), helper.getView(R.id.iv_thumbnail));
                }
            } else {
                // Clearing the drawable stops a recycled row from showing the previous item's
                // picture.
                helper.setImageDrawable(R.id.iv_thumbnail, null);
            }
        } else {//显示视频封面
            helper.getView(R.id.iv_video).setVisibility(View.VISIBLE);
            // A null or empty cover falls back to the thumbnail logic below, which tests only for
            // null.
            if (item.getVideoCover() != null && !item.getVideoCover().equals("")) {
                if (item.getVideoCover().contains("http")) {
                    GlideUtils.loadAdjustViewBounds(mContext, item.getVideoCover(), helper.getView(R.id.iv_thumbnail));
                } else {
                    GlideUtils.loadAdjustViewBounds(mContext, "https://static.shop.example/" + item.getVideoCover(), helper.getView(R.id.iv_thumbnail));
                }
            } else {//没有视频封面的时候就显示缩略图
                if (item.getThumbnail() != null) {
                    if (item.getThumbnail().contains("http")) {
                        GlideUtils.loadAdjustViewBounds(mContext, item.getThumbnail(), helper.getView(R.id.iv_thumbnail));
                    } else {
                        GlideUtils.loadAdjustViewBounds(mContext, "https://static.shop.example/" + item.getThumbnail(), helper.getView(R.id.iv_thumbnail));
                    }
                } else {
                    helper.setImageDrawable(R.id.iv_thumbnail, null);
                }
            }
        }


        // An empty or null title hides the view so it takes no space in the row.
        if (item.getTitle() != null && item.getTitle().length() > 0) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
        }
        // This name may be replaced further down with the default name when both author fields are
        // missing.
        helper.setText(R.id.tv_authorName, item.getAuthorName());
        //一共有几k访问量

        helper.setText(R.id.tv_flow_nub, item.getViewNumber() + "");
        // Counts above 999 are shortened: 1500 gives wan = 1.5 and shows about "1.5k"; 123456
        // gives wan = 123.456, which is at least 10, so it shows 123456 / 10000 = 12.3456 kept to
        // one decimal with "w". Counts from 10000 up therefore use the w unit.
        if (item.getViewNumber() > 999) {
            double wan = item.getViewNumber() / 1000f;//多少个k
            if (wan >= 10) {
                helper.setText(R.id.tv_flow_nub, MathUtil.keep1decimal(item.getViewNumber() / 10000f) + "w");
            } else {
                helper.setText(R.id.tv_flow_nub, MathUtil.keep1decimal(wan) + "k");
            }
        } else {
            // Zero or negative counts show "0".
            if (item.getViewNumber() <= 0) {
                helper.setText(R.id.tv_flow_nub, "0");
            } else {
                helper.setText(R.id.tv_flow_nub, item.getViewNumber() + "");
            }

        }

        // A null logo loads the app's qdz_logo; other values follow the same "http" or base-URL
        // rule as the cover.
        if (item.getAuthorLogo() != null) {
            if (item.getAuthorLogo().contains("http")) {
                GlideUtils.load(mContext, item.getAuthorLogo(), helper.getView(R.id.iv_authorLogo));
            } else {
                GlideUtils.load(mContext, "https://static.shop.example/" + item.getAuthorLogo(), helper.getView(R.id.iv_authorLogo));
            }
        } else {
            GlideUtils.load(mContext, R.mipmap.qdz_logo, helper.getView(R.id.iv_authorLogo));
        }

        // This check runs after the logo load above. When both the name and the logo are null or
        // the literal text "null", it overrides both with a fixed default name and qdz_logo.
        if ((item.getAuthorName() == null || item.getAuthorName().equals("null"))
                && (item.getAuthorLogo() == null || item.getAuthorLogo().equals("null"))) {
            helper.setText(R.id.tv_authorName, "一县一特");
            GlideUtils.load(mContext, R.mipmap.qdz_logo, helper.getView(R.id.iv_authorLogo));
        }

        LinearLayout layout = helper.getView(R.id.ll_tag);

        // A null or empty label hides the whole tag container.
        if (item.getLabelName() != null && !item.getLabelName().equals("")) {
            layout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag, item.getLabelName());
            // The background color value is passed to the static setTagColor helper of
            // CulturalRecommendAdapter.
            CulturalRecommendAdapter.setTagColor(layout, item.getLabelBackgroundColor());
        } else {
            layout.setVisibility(View.GONE);
        }

    }
}
