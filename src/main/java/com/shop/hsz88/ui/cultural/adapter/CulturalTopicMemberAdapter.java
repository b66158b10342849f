/*
 * Adapter that inflates item_cultural_topic_member for each row and fills it from a MemberBean in
 * convert.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalTopicMemberBean;
import com.shop.hsz88.utils.GlideUtils;

/**
 * 话题成员列表（CulturalTopicMemberActivity）的一行：头像和昵称。
 */
public class CulturalTopicMemberAdapter extends BaseCompatAdapter<CulturalTopicMemberBean.MemberBean, BaseViewHolder> {

    public CulturalTopicMemberAdapter() {
        super(R.layout.item_cultural_topic_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, CulturalTopicMemberBean.MemberBean item) {
        // Avatars go through the head-portrait loader, not the GlideUtils.load used for goods
        // images; mContext is the context held by the base adapter.
        GlideUtils.loadHeadPortrait(mContext, item.getUserLogo(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nickname, item.getNickname());
    }
}
