/*
 * Fills each item_active_list row from an ActiveBean with a cover image, title, description and
 * status badge. The image loads through GlideUtils only when a path is present. Paths containing
 * "http" are used as-is; any other path gets the fixed static host prefixed. The badge text and
 * background come from getActivityType, and a value other than 0, 1 or -1 hides the badge.
 */
package com.shop.hsz88.ui.actives.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.actives.bean.ActiveListBean;
import com.shop.hsz88.utils.GlideUtils;

public class ActiveAdapter extends BaseQuickAdapter<ActiveListBean.ActiveBean, BaseViewHolder> {

    public ActiveAdapter() {
        super(R.layout.item_active_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveListBean.ActiveBean item) {
        // A null or empty image path leaves the ImageView untouched, so no load is started for
        // this row.
        if(!TextUtils.isEmpty(item.getActivityInfoImage())){
                if(item.getActivityInfoImage().contains("http")){
                    GlideUtils.loadIsError(mContext, item.getActivityInfoImage(), (ImageView) helper.getView(R.id.iv_pic));
                }else{
                    GlideUtils.loadIsError(mContext, "https://static.shop.example/"+item.getActivityInfoImage(), (ImageView) helper.getView(R.id.iv_pic));
                }
        }

        helper.setText(R.id.tv_title, item.getActivityName());
        helper.setText(R.id.tv_description, item.getActivityCopy());
        TextView tvState = helper.getView(R.id.tv_status);
        switch (item.getActivityType()) {
            //活动状态(0已下架 1正在进行 -1已经结束)
            case 0:
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("活动已下架");
                tvState.setBackgroundResource(R.drawable.ic_bg_active_state_gray);
                break;
            case 1:
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("活动进行中");
                tvState.setBackgroundResource(R.drawable.ic_bg_active_state_green);
                break;
            case -1:
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("活动已结束");
                tvState.setBackgroundResource(R.drawable.ic_bg_active_state_orange);
                break;
            // Every branch sets visibility explicitly, so a recycled row never keeps a badge left
            // from an earlier item.
            default:
                tvState.setVisibility(View.GONE);
                break;
        }
    }


}
