/*
 * Draws a horizontal step indicator for a return's progress, in which each item is one step with
 * an icon, a title and connector lines to its left and right neighbours. Connector width depends
 * on how many steps there are, and the outer connectors are hidden on the first and last step. The
 * selected flag picks white or faded colours, and for selected steps the success flag chooses
 * between the select and fail icons.
 */
package com.shop.hsz88.ui.returns.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.returns.bean.ProgressBean;

public class ReturnsAdapter extends BaseQuickAdapter<ProgressBean, BaseViewHolder> {

    public ReturnsAdapter() {
        super(R.layout.item_returns_progress);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressBean item) {
        ViewGroup.LayoutParams leftViewParams = helper.getView(R.id.view_left).getLayoutParams();
        ViewGroup.LayoutParams rightParams = helper.getView(R.id.view_right).getLayoutParams();
        // Three steps get 40dp connectors and four get 30dp; any other count keeps whatever width
        // the layout params already have.
        if (getData().size() == 3) {
            leftViewParams.width = SizeUtils.dp2px(40);
            rightParams.width = SizeUtils.dp2px(40);
            helper.getView(R.id.view_left).setLayoutParams(leftViewParams);
            helper.getView(R.id.view_right).setLayoutParams(rightParams);
        } else if (getData().size() == 4) {
            leftViewParams.width = SizeUtils.dp2px(30);
            rightParams.width = SizeUtils.dp2px(30);
            helper.getView(R.id.view_left).setLayoutParams(leftViewParams);
            helper.getView(R.id.view_right).setLayoutParams(rightParams);
        }
        // Both branches set visibility because rows are reused. A single step is both first and
        // last, so both of its connectors are hidden.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.view_left).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_left).setVisibility(View.VISIBLE);
        }
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.getView(R.id.view_right).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_right).setVisibility(View.VISIBLE);
        }

        // A recycled row may still carry the previous step's colours and icon, so each branch
        // below sets all of them again.
        ImageView ivImg = helper.getView(R.id.iv_status);
        if (item.isSelect()) {
            helper.getView(R.id.view_left).setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
            helper.getView(R.id.view_right).setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
            // The success flag is consulted only for selected steps; unselected steps always show
            // the un-select icon.
            if (item.isSuccess()) {
                ivImg.setImageResource(R.mipmap.icon_returns_select);
            } else {
                ivImg.setImageResource(R.mipmap.icon_returns_fail);
            }
        } else {
            helper.getView(R.id.view_left).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white_50));
            helper.getView(R.id.view_right).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white_50));
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(ContextCompat.getColor(mContext, R.color.color_white_50));
            ivImg.setImageResource(R.mipmap.icon_returns_un_select);
        }
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
