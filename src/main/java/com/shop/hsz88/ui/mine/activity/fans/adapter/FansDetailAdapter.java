/*
 * Binds each fan record to one row of item_fans_detail, filling the avatar, nickname, join time
 * and commission. The base adapter calls convert once per visible row with the record at that
 * position, so every view must be set each time because rows are recycled.
 */
package com.shop.hsz88.ui.mine.activity.fans.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.mine.activity.fans.bean.FansDetailBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.TimeUtil;

public class FansDetailAdapter extends BaseCompatAdapter<FansDetailBean.FansBean, BaseViewHolder> {
    public FansDetailAdapter() {
        super(R.layout.item_fans_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansDetailBean.FansBean item) {
        // An empty or null avatar skips loading and shows the logo directly; otherwise a failed
        // load also falls back to the logo.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            // Any avatar that contains "http" anywhere is used as it stands, as a complete
            // address.
            if (item.getAvatar().contains("http")) {
                GlideUtils.loadIsError(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.user_icon), R.mipmap.qdz_logo);
            } else {
                // relative avatar paths are served from the static image host
                GlideUtils.loadIsError(mContext, "https://static.example/" + item.getAvatar(), (ImageView) helper.getView(R.id.user_icon), R.mipmap.qdz_logo);
            }
        } else {
            GlideUtils.load(mContext, R.mipmap.qdz_logo, (ImageView) helper.getView(R.id.user_icon));
        }
        helper.setText(R.id.tv_fans_name, item.getNickName());
        helper.setText(R.id.tv_fans_add_time, TimeUtil.timestamp4Date(item.getAddTime()));
        helper.setText(R.id.tv_fans_brokerage, "¥" + MathUtil.priceForAppWithOutSign(item.getCommission()));
    }
}
