/*
 * Binds recommended video items to rows showing a cover, title, author name, formatted duration
 * and author avatar. The cover comes from videoCover, then thumbnail, then the default_no
 * placeholder. Text and avatar follow the essay rows, including the fixed label and logo when both
 * authName and userName are null.
 */
package com.shop.hsz88.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.home.bean.HomeCulturalRecommendVideoAndEssayBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.TimeUtil;

public class CulturalRecommendVideoAdapter extends BaseQuickAdapter<HomeCulturalRecommendVideoAndEssayBean.HomeRecommendBean, BaseViewHolder> {


    public CulturalRecommendVideoAdapter() {
        super(R.layout.item_cultrual_recommend_video_layout);
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeCulturalRecommendVideoAndEssayBean.HomeRecommendBean homeRecommendBean) {


        //封面
        if (homeRecommendBean.getVideoCover() != null) {
            // A value containing "http" is used directly, and anything else is prefixed with the
            // static file host. default_no is shown if the load fails.
            if (homeRecommendBean.getVideoCover().contains("http")) {
                GlideUtils.loadIsError(mContext, homeRecommendBean.getVideoCover(), (ImageView) holder.getView(R.id.iv_cultural_recommend_video_logo), R.mipmap.default_no);
            } else {
                GlideUtils.loadIsError(mContext, "https://static.shop.example/" + homeRecommendBean.getVideoCover(), (ImageView) holder.getView(R.id.iv_cultural_recommend_video_logo), R.mipmap.default_no);
            }
        } else if (homeRecommendBean.getThumbnail() != null) {
            if (homeRecommendBean.getThumbnail().contains("http")) {
                GlideUtils.loadIsError(mContext, homeRecommendBean.getThumbnail(), (ImageView) holder.getView(R.id.iv_cultural_recommend_video_logo), R.mipmap.default_no);
            } else {
                GlideUtils.loadIsError(mContext, "https://static.shop.example/" + homeRecommendBean.getThumbnail(), (ImageView) holder.getView(R.id.iv_cultural_recommend_video_logo), R.mipmap.default_no);
            }
        } else {
            GlideUtils.load(mContext, R.mipmap.default_no, (ImageView) holder.getView(R.id.iv_cultural_recommend_video_logo));
        }

        //标题
        holder.setText(R.id.tv_video_title, homeRecommendBean.getTitle());

        //用户名
        holder.setText(R.id.tv_author_name, homeRecommendBean.getUserName());

        //时间
        holder.setText(R.id.tv_video_time, TimeUtil.VideoTime(homeRecommendBean.getVideoTime() * 1000L));

        //头像  没有使用默认头像
        if (homeRecommendBean.getAuthName() != null) {
            if (homeRecommendBean.getAuthName().contains("http")) {
                GlideUtils.loadIsError(mContext, homeRecommendBean.getAuthName(), (ImageView) holder.getView(R.id.user_icon), R.mipmap.default_no);
            } else {
                GlideUtils.loadIsError(mContext, "https://static.shop.example/" + homeRecommendBean.getAuthName(), (ImageView) holder.getView(R.id.user_icon), R.mipmap.default_no);
            }
        } else {
            GlideUtils.load(mContext, R.mipmap.qdz_logo, (ImageView) holder.getView(R.id.user_icon));
        }
        //默认头像
        if (homeRecommendBean.getAuthName() == null && homeRecommendBean.getUserName() == null) {
            holder.setText(R.id.tv_author_name, "1县1特");
            GlideUtils.load(mContext, R.mipmap.qdz_logo, (ImageView) holder.getView(R.id.user_icon));
        }

    }

}
