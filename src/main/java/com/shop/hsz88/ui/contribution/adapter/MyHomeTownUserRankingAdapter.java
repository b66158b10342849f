/*
 * Binds a user ranking row with a rank number, the nickname, the help value and an avatar. The
 * avatar loads through loadIsError with the app logo as the error image.
 */
package com.shop.hsz88.ui.contribution.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.contribution.bean.MyHomeChartUserHelpValueBean;
import com.shop.hsz88.utils.GlideUtils;

public class MyHomeTownUserRankingAdapter extends BaseCompatAdapter<MyHomeChartUserHelpValueBean.UserHelpValueBean, BaseViewHolder> {

    public MyHomeTownUserRankingAdapter() {
        super(R.layout.item_my_hometown_user_ranking_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyHomeChartUserHelpValueBean.UserHelpValueBean item) {
        // The rank shown is the adapter position plus 4, so the first item shows 4 and position 2
        // shows 6. getAdapterPosition also counts any header views, so adding a header shifts
        // every number.
        holder.setText(R.id.tv_ranking_number,(holder.getAdapterPosition()+4)+"");
        holder.setText(R.id.tv_name,item.getNickName());
        holder.setText(R.id.tv_helpValue,item.getHelpValue()+"");

        // With a null avatar no load happens, so a recycled row keeps the previous user's image.
        if(item.getAvatar()!=null){
            if(item.getAvatar().contains("http")){
                GlideUtils.loadIsError(QdzApplication.getContext(),item.getAvatar(), holder.getView(R.id.iv_user_logo),R.mipmap.qdz_logo);
            }else {
                GlideUtils.loadIsError(QdzApplication.getContext(), "https://static.example/"+item.getAvatar(), holder.getView(R.id.iv_user_logo),R.mipmap.qdz_logo);
            }
        }
    }
}
