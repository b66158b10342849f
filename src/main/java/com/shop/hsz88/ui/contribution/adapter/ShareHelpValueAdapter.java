/*
 * Binds a help-value task row: the reward count, the task name with its gained and available
 * counts, and a done button. An available count of -1 or 0 is shown as unlimited, and the button
 * stays fully opaque. Otherwise the status flag chooses between a dimmed "completed" button and an
 * active one.
 */
package com.shop.hsz88.ui.contribution.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.contribution.bean.ShareHelpValueBean;

public class ShareHelpValueAdapter extends BaseQuickAdapter<ShareHelpValueBean, BaseViewHolder> {

    public ShareHelpValueAdapter() {
        super(R.layout.item_share_help_value_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareHelpValueBean item) {
        //+1次
        helper.setText(R.id.tv_helpValue_count,"+"+item.getRewardCount()+"次");

        //次数
        if(item.getAvailableCount()==-1||item.getAvailableCount()==0) {
            helper.setText(R.id.tv_helpValue_name,item.getTypeName() + "（" + item.getGainedCount() + "/无限次数）");
            helper.setText(R.id.tv_done,"立即完成");
            helper.getView(R.id.tv_done).setAlpha(1f);
        }else{
            helper.setText(R.id.tv_helpValue_name,item.getTypeName() + "（" + item.getGainedCount() + "/" + item.getAvailableCount() + "）");
            //判断是否完成
            if(item.isStatus()){
                helper.setText(R.id.tv_done,"已完成");
                helper.getView(R.id.tv_done).setAlpha(0.5f);
            }else {
                helper.setText(R.id.tv_done,"立即完成");
                helper.getView(R.id.tv_done).setAlpha(1f);
            }
        }

        // tv_done is registered as a child view, so its clicks reach the adapter's child click
        // listener set by the host. A completed row's button is only dimmed, not disabled, so it
        // still delivers clicks.
        helper.addOnClickListener(R.id.tv_done);
    }
}
