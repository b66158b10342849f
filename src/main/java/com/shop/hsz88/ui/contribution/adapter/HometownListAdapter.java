/*
 * Binds a hometown ranking row with its name, rank and help value, and wires the help icon to open
 * that hometown's page. The numbers are concatenated with an empty string so setText receives a
 * CharSequence, and an int value is not taken as a string resource id.
 */
package com.shop.hsz88.ui.contribution.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.contribution.activity.MyHometownActivity;
import com.shop.hsz88.ui.contribution.bean.HometownListBean;

public class HometownListAdapter extends BaseCompatAdapter<HometownListBean.HometownBean.homeCharInfoVosBean,BaseViewHolder> {
    public HometownListAdapter() {
        super(R.layout.item_hometown_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, HometownListBean.HometownBean.homeCharInfoVosBean item) {
        holder.setText(R.id.tv_name,item.getHomeName());
        holder.setText(R.id.tv_ranking_number,item.getRank()+"");
        holder.setText(R.id.tv_helpValue,item.getHelpValue()+"");

        //点击助力
        ImageView iv_to_help=holder.getView(R.id.iv_to_help);
        // A new listener is set on every bind and replaces the one from the recycled row, so a
        // click always uses this item's id and name. The activity is started from the application
        // context.
        iv_to_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyHometownActivity.start(QdzApplication.getContext(),item.getId(),item.getHomeName());
            }
        });
    }
}
