/*
 * Feeds an endlessly scrolling top strip of spokesmen rows from item_auto_spokesmen_top.
 * getItemCount reports Integer.MAX_VALUE, and onBindViewHolder wraps each position into mData with
 * position % size. Each row shows the phone, avatar and returned amount, with no time field. mData
 * keeps the caller's list reference, so later changes to it show on the next bind. The list must
 * hold at least one bean.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AutoPollTopAdapter extends RecyclerView.Adapter<AutoPollTopAdapter.BaseViewHolder> {

    private final List<SpokePersonBean.SpokesmenBean> mData;
    private Context mContext;

    public AutoPollTopAdapter(Context mContext,List<SpokePersonBean.SpokesmenBean> data) {
        mData = data;
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_spokesmen_top, parent, false);
        BaseViewHolder holder = new BaseViewHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // 循环滚动：位置对数据长度取余
        SpokePersonBean.SpokesmenBean bean = mData.get(position % mData.size());
        holder.tv_spokesmen_phone.setText(bean.getTelephone());
        // A null photo path shows the default logo. Paths containing "http" are loaded as-is, and
        // others get the static host prefixed, with qdz_logo as the error fallback.
        if(bean.getPhotoName()!=null){
            if(bean.getPhotoName().contains("http")){
                GlideUtils.loadHeadPortraitIsError(mContext,bean.getPhotoName(), holder.iv_spokesmen_logo,R.mipmap.qdz_logo);
            }else{
                GlideUtils.loadHeadPortraitIsError(mContext,"https://static.shop.example/"+bean.getPhotoName(), holder.iv_spokesmen_logo,R.mipmap.qdz_logo);
            }
        }else{

            GlideUtils.load(mContext,R.mipmap.qdz_logo, holder.iv_spokesmen_logo);
        }
        holder.tv_returnMoney.setText("已返"+ MathUtil.keepMost2Decimal(bean.getReturnMoney())+"元");
    }

    @Override
    public int getItemCount() {
        // Reports a practically endless count; real indexes come only from the modulo above.
        return Integer.MAX_VALUE;
    }

    /**
     * Looks up the three child views once per inflated row.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_spokesmen_phone;
        TextView tv_returnMoney;
        CircleImageView iv_spokesmen_logo;

        public BaseViewHolder(View itemView) {
            super(itemView);
            tv_spokesmen_phone = itemView.findViewById(R.id.tv_spokesmen_phone);
            tv_returnMoney = itemView.findViewById(R.id.tv_returnMoney);
            iv_spokesmen_logo = itemView.findViewById(R.id.iv_spokesmen_logo);
        }
    }
}
