/*
 * Feeds an endlessly scrolling list of spokesmen rows. getItemCount reports Integer.MAX_VALUE, and
 * onBindViewHolder maps each position back into mData with position % size, so the rows repeat in
 * order. Each row shows the phone, avatar, formatted add time and returned amount. mData keeps the
 * caller's list reference, so later changes to that list appear on the next bind. The list must
 * not be empty when rows are bound.
 */
package com.shop.hsz88.ui.actives.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.ui.actives.bean.SpokePersonBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {

    private final List<SpokePersonBean.SpokesmenBean> mData;
    private Context mContext;

    public AutoPollAdapter(Context mContext,List<SpokePersonBean.SpokesmenBean> data) {
        mData = data;
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_spokesmen, parent, false);
        BaseViewHolder holder = new BaseViewHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // 循环滚动：位置对数据长度取余
        SpokePersonBean.SpokesmenBean bean = mData.get(position % mData.size());
        holder.tv_spokesmen_phone.setText(bean.getTelephone());
        // A null photo path shows the default logo. A path containing "http" is loaded directly,
        // and any other path gets the static host prefixed; qdz_logo is also the fallback if
        // loading fails.
        if(bean.getPhotoName()!=null){
            if(bean.getPhotoName().contains("http")){
                GlideUtils.loadHeadPortraitIsError(mContext,bean.getPhotoName(), holder.iv_spokesmen_logo,R.mipmap.qdz_logo);
            }else{
                GlideUtils.loadHeadPortraitIsError(mContext,"https://static.shop.example/"+bean.getPhotoName(), holder.iv_spokesmen_logo,R.mipmap.qdz_logo);
            }
        }else{

            GlideUtils.load(mContext,R.mipmap.qdz_logo, holder.iv_spokesmen_logo);
        }
        holder.tv_time.setText(TimeUtil.timestamp5Date(Long.valueOf(bean.getAddTime())));
        holder.tv_returnMoney.setText("已返"+ MathUtil.keepMost2Decimal(bean.getReturnMoney())+"元");
    }

    @Override
    public int getItemCount() {
        // A huge count makes scrolling effectively unbounded; the modulo in onBindViewHolder keeps
        // every index inside mData.
        return Integer.MAX_VALUE;
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_spokesmen_phone;
        TextView tv_returnMoney;

        TextView tv_time;
        CircleImageView iv_spokesmen_logo;

        public BaseViewHolder(View itemView) {
            super(itemView);
            tv_spokesmen_phone = itemView.findViewById(R.id.tv_spokesmen_phone);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_returnMoney = itemView.findViewById(R.id.tv_returnMoney);
            iv_spokesmen_logo = itemView.findViewById(R.id.iv_spokesmen_logo);
        }
    }
}
