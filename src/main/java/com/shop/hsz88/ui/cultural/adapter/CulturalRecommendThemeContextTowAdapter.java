/*
 * Binds one content item of a recommended theme into a card row. It picks a cover image, shortens
 * like and comment counts into k/w units, and on tap opens a video screen or an article screen.
 * The BaseCompatAdapter base calls convert for each visible row, and the holder may be recycled,
 * so each branch sets the cover image, the video badge and the goods list visibility itself. An
 * image path without "http" is treated as relative and prefixed with a fixed base URL before
 * GlideUtils loads it.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.cultural.activity.CulturalContextActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalVideoActivity;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class CulturalRecommendThemeContextTowAdapter extends BaseCompatAdapter<CulturalRecommendThemeContextBean.ThemeContextBean.ContextBean, BaseViewHolder> {

    public CulturalRecommendThemeContextTowAdapter() {
        super(R.layout.item_cultural_recommend_theme_context_tow);
    }

    @Override
    protected void convert(BaseViewHolder holder, CulturalRecommendThemeContextBean.ThemeContextBean.ContextBean item) {
        // Type 2 marks a video item. It shows the play badge, and its cover prefers the video
        // cover, then falls back to the thumbnail, then to no image at all.
        if (item.getType() == 2) {
            holder.getView(R.id.iv_video).setVisibility(View.VISIBLE);
            // Here an empty-string video cover counts as missing, while the thumbnail checks below
            // test only for null.
            if (item.getVideoCover() != null && !item.getVideoCover().equals("")) {
                if (item.getVideoCover().contains("http")) {
                    GlideUtils.load(mContext, item.getVideoCover(), (ImageView) holder.getView(R.id.iv_theme_logo));
                } else {
                    GlideUtils.load(mContext, "https://cdn.example/" + item.getVideoCover(), (ImageView) holder.getView(R.id.iv_theme_logo));
                }
            } else {
                // When there is no thumbnail the drawable is cleared, so a recycled row does not
                // keep showing the previous item's image.
                if (item.getThumbnail() != null) {
                    if (item.getThumbnail().contains("http")) {
                        GlideUtils.load(mContext, item.getThumbnail(), (ImageView) holder.getView(R.id.iv_theme_logo));
                    } else {
                        GlideUtils.load(mContext, "https://cdn.example/" + item.getThumbnail(), (ImageView) holder.getView(R.id.iv_theme_logo));
                    }
                } else {
                    ((ImageView) holder.getView(R.id.iv_theme_logo)).setImageDrawable(null);
                }
            }
        } else {
            // Every type other than 2 hides the play badge and loads only the thumbnail, with the
            // same null clearing.
            holder.getView(R.id.iv_video).setVisibility(View.GONE);
            if (item.getThumbnail() != null) {
                if (item.getThumbnail().contains("http")) {
                    GlideUtils.load(mContext, item.getThumbnail(), (ImageView) holder.getView(R.id.iv_theme_logo));
                } else {
                    GlideUtils.load(mContext, "https://cdn.example/" + item.getThumbnail(), (ImageView) holder.getView(R.id.iv_theme_logo));
                }
            } else {
                ((ImageView) holder.getView(R.id.iv_theme_logo)).setImageDrawable(null);
            }
        }
        holder.setText(R.id.tv_theme_title, item.getTitle());
        holder.setText(R.id.tv_theme_context, item.getBrief());
        holder.setText(R.id.tv_theme_support, item.getLikeNumber() + "点赞");

        // 超过999时以k/w为单位显示
        if (item.getLikeNumber() > 999) {
            // Worked example: 1234 likes gives 1.234, which is below 10, so it is shown with the k
            // suffix. 25000 gives 25.0, so it is rescaled by 10000 to 2.5 and shown with the w
            // suffix.
            double supportNum = item.getLikeNumber() / 1000.0f;
            // The switch to w happens exactly at 10000. 9999 stays in k as 9.999, and 10000 moves
            // to w as 1.0; both values go through MathUtil.keep1decimal for display.
            if (supportNum >= 10) {
                supportNum = item.getLikeNumber() / 10000.0f;
                holder.setText(R.id.tv_theme_support, MathUtil.keep1decimal(supportNum) + "w点赞");
            } else {
                holder.setText(R.id.tv_theme_support, MathUtil.keep1decimal(supportNum) + "k点赞");
            }
        } else if (item.getLikeNumber() <= 0) {
            // Zero and negative counts both display as 0, never as the raw negative value.
            holder.setText(R.id.tv_theme_support, "0点赞");
        } else {
            holder.setText(R.id.tv_theme_support, item.getLikeNumber() + "点赞");
        }

        // Comment counts use the same 999 and 10000 thresholds and the same k/w scaling as likes,
        // but with the comment suffix.
        if (item.getCommentNumber() > 999) {
            double supportNum = item.getCommentNumber() / 1000.0f;
            if (supportNum >= 10) {
                supportNum = item.getCommentNumber() / 10000.0f;
                holder.setText(R.id.tv_theme_comment, MathUtil.keep1decimal(supportNum) + "w评论");
            } else {
                holder.setText(R.id.tv_theme_comment, MathUtil.keep1decimal(supportNum) + "k评论");
            }
        } else if (item.getCommentNumber() <= 0) {
            holder.setText(R.id.tv_theme_comment, "0评论");
        } else {
            holder.setText(R.id.tv_theme_comment, item.getCommentNumber() + "评论");
        }
        // The listener is replaced on every bind and captures this row's item, so a recycled card
        // opens the item it currently shows.
        holder.getView(R.id.cv_theme_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (item.getType() == 2) {
                    // Video items pass the id together with the thumbnail, not the video cover
                    // that may have been used for the card image.
                    CulturalVideoActivity.start(mContext, item.getId(), item.getThumbnail());
                } else {
                    CulturalContextActivity.start(mContext, item.getId());
                }
            }
        });
        // The goods list view is hidden when the list is null or empty, and made visible
        // otherwise.
        RecyclerView recyclerView = holder.getView(R.id.rv_goods_list);
        // 商品列表
        if (item.getGoodsList() == null || item.getGoodsList().size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(QdzApplication.mContext, 3);
        }
    }
}
