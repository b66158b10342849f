/*
 * Binds draft entries or the user's own articles into rows showing title, update time, a type tag
 * and a cover image. The mode fixed at construction decides whether a row offers a delete icon or
 * a review-status line. Each item's own type decides the article or video styling and which image
 * field is loaded.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.mine.bean.CulturalDraftsBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.TimeUtil;

public class CulturalDraftsAdapter extends BaseCompatAdapter<CulturalDraftsBean.DraftsBean, BaseViewHolder> {
    /**
     * Set once in the constructor; only 1 and 2 have branches in convert, so any other value
     * leaves both the delete icon and status view as the layout or a recycled row left them.
     */
    private int type;

    public CulturalDraftsAdapter(int type) {
        super(R.layout.item_cultural_drafts);
        //1代表草稿，2代表我的文章
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, CulturalDraftsBean.DraftsBean item) {

        helper.setText(R.id.tv_title, item.getTitle());
        // updateTime is turned into a Long and formatted by TimeUtil.timestamp5Date.
        helper.setText(R.id.tv_time, TimeUtil.timestamp5Date(Long.valueOf(item.getUpdateTime())));
        if (type == 1) {
            helper.getView(R.id.iv_drafts_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_contentStatus).setVisibility(View.GONE);
            // Only in mode 1 are delete-icon taps reported to the item-child-click listener.
            helper.addOnClickListener(R.id.iv_drafts_delete);
        } else if (type == 2) {
            helper.getView(R.id.iv_drafts_delete).setVisibility(View.GONE);

            TextView tv_contentStatus = helper.getView(R.id.tv_contentStatus);
            tv_contentStatus.setVisibility(View.VISIBLE);
            // contentStatus 0 and 2 show fixed review texts in their own colors, while 1 shows
            // counts, e.g. 12 likes and 3 comments become "12点赞 3评论"; other values leave the
            // previous text.
            switch (item.getContentStatus()) {
                case 0:
                    tv_contentStatus.setText("审核中");
                    tv_contentStatus.setTextColor(Color.parseColor("#00AB39"));
                    break;
                case 1:
                    tv_contentStatus.setText(item.getLikeNumber() + "点赞 " + item.getCommentNumber() + "评论");
                    tv_contentStatus.setTextColor(Color.parseColor("#9399A3"));
                    break;
                case 2:
                    tv_contentStatus.setText("审核失败");
                    tv_contentStatus.setTextColor(Color.parseColor("#FC0407"));
                    break;
            }
        }
        // Type 1 hides the video badge and loads thumbnail; type 2 shows it and loads coverPicUrl
        // instead.
        if (item.getType() == 1) {
            helper.getView(R.id.iv_is_video).setVisibility(View.GONE);
            helper.getView(R.id.tv_articles_type).setBackgroundResource(R.drawable.bg_cultural_drafts_article);
            helper.setText(R.id.tv_articles_type, "文章");
            if (item.getThumbnail() != null) {
                // A value containing "http" is used as is, otherwise it gets the static-resource
                // base URL in front; a null value loads default_no directly.
                if (item.getThumbnail().contains("http")) {
                    GlideUtils.loadIsError(mContext, item.getThumbnail(), helper.getView(R.id.iv_logo), R.mipmap.default_no);
                } else {
                    GlideUtils.loadIsError(mContext, "https://static.shop.example/" + item.getThumbnail(), helper.getView(R.id.iv_logo), R.mipmap.default_no);
                }
            } else {
                GlideUtils.load(mContext, R.mipmap.default_no, helper.getView(R.id.iv_logo));
            }
        } else if (item.getType() == 2) {
            helper.getView(R.id.iv_is_video).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_articles_type).setBackgroundResource(R.drawable.bg_cultural_drafts_video);
            helper.setText(R.id.tv_articles_type, "视频");
            if (item.getCoverPicUrl() != null) {
                if (item.getCoverPicUrl().contains("http")) {
                    GlideUtils.loadIsError(mContext, item.getCoverPicUrl(), helper.getView(R.id.iv_logo), R.mipmap.default_no);
                } else {
                    GlideUtils.loadIsError(mContext, "https://static.shop.example/" + item.getCoverPicUrl(), helper.getView(R.id.iv_logo), R.mipmap.default_no);
                }
            } else {
                GlideUtils.load(mContext, R.mipmap.default_no, helper.getView(R.id.iv_logo));
            }
        }

    }
}
