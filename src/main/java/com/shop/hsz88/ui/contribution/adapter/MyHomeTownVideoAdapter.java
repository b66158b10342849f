/*
 * Binds a hometown video card with a cover image, a title and a duration. For the cover it tries
 * the video cover first, then the thumbnail, then the default image. A non-null path loads
 * directly when it contains "http" or with the static host prefixed otherwise, and the default
 * image is shown if the load fails.
 */
package com.shop.hsz88.ui.contribution.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.contribution.bean.MyHometownBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.TimeUtil;

public class MyHomeTownVideoAdapter extends BaseQuickAdapter<MyHometownBean.essayInfoVosBean, BaseViewHolder> {
    public MyHomeTownVideoAdapter() {
        super(R.layout.item_my_hometown_cultrual_video_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyHometownBean.essayInfoVosBean item) {
        if (item.getVideoCover() != null) {
            if (item.getVideoCover().contains("http")) {
                GlideUtils.loadIsError(mContext, item.getVideoCover(), holder.getView(R.id.iv_cultural_recommend_video_logo), R.mipmap.default_no);
            } else {
                GlideUtils.loadIsError(mContext, "https://static.example/" + item.getVideoCover(), holder.getView(R.id.iv_cultural_recommend_video_logo), R.mipmap.default_no);
            }
        }else if (item.getThumbnail() != null) {
            if (item.getThumbnail().contains("http")) {
                GlideUtils.loadIsError(mContext, item.getThumbnail(), holder.getView(R.id.iv_cultural_recommend_video_logo), R.mipmap.default_no);
            } else {
                GlideUtils.loadIsError(mContext, "https://static.example/" + item.getThumbnail(), holder.getView(R.id.iv_cultural_recommend_video_logo), R.mipmap.default_no);
            }
        } else {
            GlideUtils.load(mContext, R.mipmap.default_no, holder.getView(R.id.iv_cultural_recommend_video_logo));
        }
        holder.setText(R.id.tv_video_title,item.getTitle());
        // The length is multiplied by 1000L, so the product is computed as a long; 75 becomes
        // 75000 before TimeUtil.VideoTime formats it.
        holder.setText(R.id.tv_video_time, TimeUtil.VideoTime(item.getVideoTimeLength()*1000L));
    }
}
