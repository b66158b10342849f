/*
 * Binds FanListBean entries into a caller-supplied row layout and shows a display name, an ID, the
 * join time and an avatar.
 */
package com.shop.hsz88.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.bean.FanListBean;
import com.shop.hsz88.utils.GlideUtils;

/**
 * 粉丝列表
 */
public class FanListAdapter extends BaseQuickAdapter<FanListBean, BaseViewHolder> {
    public FanListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FanListBean item) {
        // The nickname is shown when it is non-empty; otherwise the username is shown as it is.
        if (item.getNickName() != null && !item.getNickName().equals("")) {
            helper.setText(R.id.tv_name, item.getNickName());
        } else {
            helper.setText(R.id.tv_name, item.getUserName());
        }

        helper.setText(R.id.tv_id, "ID:" + item.getVipId());
        helper.setText(R.id.tv_time, "加入时间:" + item.getAddTime());
        // Avatar values containing "http" load as they are. Anything else, null included, is
        // prefixed with the fixed static base URL, and qdz_logo is passed as the error image.
        if (item.getAvatar() != null && item.getAvatar().contains("http")) {
            GlideUtils.loadIsError(mContext, item.getAvatar(), helper.getView(R.id.user_icon), R.mipmap.qdz_logo);
        } else {
            GlideUtils.loadIsError(mContext, "https://static.shop.example/" + item.getAvatar(), helper.getView(R.id.user_icon), R.mipmap.qdz_logo);
        }
    }
}
