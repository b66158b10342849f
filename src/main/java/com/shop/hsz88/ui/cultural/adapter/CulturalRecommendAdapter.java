/*
 * Binds recommendation cards in a feed. Items of type 1 show their thumbnail; every other type is
 * drawn as a video with the play icon and prefers a non-empty video cover over the thumbnail.
 * Paths without "http" get the fixed URL prefix and view counts are shortened to k and w units. A
 * missing author falls back to a default name and logo, and a non-empty label is shown on a tag
 * coloured by setTagColor.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class CulturalRecommendAdapter extends BaseCompatAdapter<CulturalRecommendBean.CulturalRecommendListBean.RecommendListBean, BaseViewHolder> {

    public CulturalRecommendAdapter() {
        super(R.layout.item_cultural_commend);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CulturalRecommendBean.CulturalRecommendListBean.RecommendListBean recommendListBean) {

        if (recommendListBean.getType() == 1) {
            //非视频
            baseViewHolder.getView(R.id.iv_video).setVisibility(View.GONE);
            if (recommendListBean.getThumbnail() != null) {
				if (recommendListBean.getThumbnail().contains("http")) {
					GlideUtils.loadAdjustViewBounds(mContext, recommendListBean.getThumbnail(), (ImageView) baseViewHolder.getView(R.id.iv_thumbnail));
				} else {
					GlideUtils.loadAdjustViewBounds(mContext, "https://cdn.example/" + recommendListBean.getThumbnail(), (ImageView) baseViewHolder.getView(R.id.iv_thumbnail));
				}
            } else {
                // Clearing the drawable stops a recycled holder from showing the previous row's
                // picture when this item has none.
                baseViewHolder.setImageDrawable(R.id.iv_thumbnail, null);
            }

        } else {
            //视频
            baseViewHolder.getView(R.id.iv_video).setVisibility(View.VISIBLE);
            // An empty video cover falls through to the thumbnail, but the thumbnail is only
            // checked for null, so an empty thumbnail is still loaded with the prefix.
            if (recommendListBean.getVideoCover() != null && !recommendListBean.getVideoCover().equals("")) {
				if (recommendListBean.getVideoCover().contains("http")) {
					GlideUtils.loadAdjustViewBounds(mContext, recommendListBean.getVideoCover(), (ImageView) baseViewHolder.getView(R.id.iv_thumbnail));
				} else {
					GlideUtils.loadAdjustViewBounds(mContext, "https://cdn.example/" + recommendListBean.getVideoCover(), (ImageView) baseViewHolder.getView(R.id.iv_thumbnail));
				}
            } else if (recommendListBean.getThumbnail() != null) {
				if (recommendListBean.getThumbnail().contains("http")) {
					GlideUtils.loadAdjustViewBounds(mContext, recommendListBean.getThumbnail(), (ImageView) baseViewHolder.getView(R.id.iv_thumbnail));
				} else {
					GlideUtils.loadAdjustViewBounds(mContext, "https://cdn.example/" + recommendListBean.getThumbnail(), (ImageView) baseViewHolder.getView(R.id.iv_thumbnail));
				}
            } else {
                baseViewHolder.setImageDrawable(R.id.iv_thumbnail, null);
            }
        }
        //标题为空不显示
        if (recommendListBean.getTitle() != null && recommendListBean.getTitle().length() > 0) {
            baseViewHolder.setText(R.id.tv_title, recommendListBean.getTitle());
            baseViewHolder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.tv_title).setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_authorName, recommendListBean.getAuthorName());
        baseViewHolder.setText(R.id.tv_flow_nub, recommendListBean.getViewNumber() + "");
        // Counts above 999 are shortened: 1500 gives thousands 1.5, shown as
        // MathUtil.keep1decimal(1.5) plus "k". 25000 reaches 10 thousands and is shown in units of
        // ten thousand, keep1decimal(2.5) plus "w". Zero and negative counts print "0".
        if (recommendListBean.getViewNumber() > 999) {
            double thousands = recommendListBean.getViewNumber() / 1000F;
            if (thousands >= 10) {
                baseViewHolder.setText(R.id.tv_flow_nub, MathUtil.keep1decimal(recommendListBean.getViewNumber() / 10000F) + "w");
            } else {
                baseViewHolder.setText(R.id.tv_flow_nub, MathUtil.keep1decimal(thousands) + "k");
            }
        } else if (!(recommendListBean.getViewNumber() > 0)) {
            baseViewHolder.setText(R.id.tv_flow_nub, "0");
        } else {
            baseViewHolder.setText(R.id.tv_flow_nub, recommendListBean.getViewNumber() + "");
        }

        // A null logo uses the bundled qdz_logo; otherwise a relative path is prefixed like the
        // images above.
        if (recommendListBean.getAuthorLogo() != null) {
			if (recommendListBean.getAuthorLogo().contains("http")) {
				GlideUtils.load(mContext, recommendListBean.getAuthorLogo(), (ImageView) baseViewHolder.getView(R.id.iv_authorLogo));
			} else {
				GlideUtils.load(mContext, "https://cdn.example/" + recommendListBean.getAuthorLogo(), (ImageView) baseViewHolder.getView(R.id.iv_authorLogo));
			}
        } else {
            GlideUtils.load(mContext, R.mipmap.qdz_logo, baseViewHolder.getView(R.id.iv_authorLogo));
        }
        // Runs after the name and logo are set and overrides both with the fallback name and
        // qdz_logo when each is null or the literal string "null".
        if ((recommendListBean.getAuthorName() == null || recommendListBean.getAuthorName().equals("null"))
                && (recommendListBean.getAuthorLogo() == null || recommendListBean.getAuthorLogo().equals("null"))) {
            baseViewHolder.setText(R.id.tv_authorName,"一县一特");
            GlideUtils.load(mContext,R.mipmap.qdz_logo,(ImageView) baseViewHolder.getView(R.id.iv_authorLogo));
        }


        LinearLayout llTag = (LinearLayout) baseViewHolder.getView(R.id.ll_tag);
        // A null or empty label hides the whole tag.
        if (recommendListBean.getLabelName() != null && !recommendListBean.getLabelName().equals("")) {
            llTag.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_tag, recommendListBean.getLabelName());
            setTagColor(llTag, recommendListBean.getLabelBackgroundColor());
        } else {
            llTag.setVisibility(View.GONE);
        }
    }

    /**
     * Colours a row's label on its own copy of ll_tag's background, which the view keeps in its
     * tag; a row without a colour gets that background back. A colour is applied only when the
     * string is longer than 6 characters, as "#FF0000" is. Color.parseColor throws
     * IllegalArgumentException on a format it cannot read, and the cast needs ll_tag's background
     * to be a GradientDrawable.
     */
    public static void setTagColor(View tagLayout, String color) {
        // The first call stores the view's own background under the ll_tag key, so rows bound
        // later still start from that original and never from a coloured copy left by an earlier
        // row.
        Drawable tagBackground = (Drawable) tagLayout.getTag(R.id.ll_tag);
        if (tagBackground == null) {
            tagBackground = tagLayout.getBackground();
            tagLayout.setTag(R.id.ll_tag, tagBackground);
        }
        if (color != null && color.length() > 6) {
            // newDrawable().mutate() gives a drawable with its own state, so setColor does not
            // change other views sharing the same background resource.
            GradientDrawable myGrad = (GradientDrawable) tagBackground.getConstantState().newDrawable().mutate();
            myGrad.setColor(Color.parseColor(color));
            tagLayout.setBackground(myGrad);
        } else {
            tagLayout.setBackground(tagBackground);
        }
    }


}
