/*
 * Binds an essay card with a thumbnail, an optional title, the author's name and avatar, and a
 * compact view count. Image paths containing "http" load as they are; other paths get the static
 * host prefixed. When the user name and the avatar path are both null or the string "null", a
 * fixed author label and the app logo replace them. The video icon and the tag row are always
 * hidden.
 */
package com.shop.hsz88.ui.contribution.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.contribution.bean.MyHometownBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class MyHomeTownEssayAdapter extends BaseCompatAdapter<MyHometownBean.essayInfoVosBean, BaseViewHolder> {
    public MyHomeTownEssayAdapter() {
        super(R.layout.item_cultural_commend);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyHometownBean.essayInfoVosBean item) {
        holder.getView(R.id.iv_video).setVisibility(View.GONE);
        if (item.getThumbnail() != null) {
            if (item.getThumbnail().contains("http")) {
                GlideUtils.loadAdjustViewBounds(mContext, item.getThumbnail(), holder.getView(R.id.iv_thumbnail));
            } else {
                GlideUtils.loadAdjustViewBounds(mContext, "https://static.example/" + item.getThumbnail(), holder.getView(R.id.iv_thumbnail));
            }
        } else {
            // Clearing the drawable keeps a recycled row from showing a previous essay's
            // thumbnail.
            holder.setImageDrawable(R.id.iv_thumbnail, null);
        }

        // A null or empty title hides the title view entirely rather than leaving a blank line.
        if (item.getTitle() != null && item.getTitle().length() > 0) {
            holder.setText(R.id.tv_title, item.getTitle());
            holder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_title).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_authorName,item.getUserName());
        // This value is always overwritten by one of the three branches below.
        holder.setText(R.id.tv_flow_nub,item.getViewNumber()+"");
        // Counts above 999 are shortened to one decimal by MathUtil.keep1decimal. For 1500,
        // 1500/1000f is 1.5, which gets the "k" suffix. For 12345, the first step gives 12.345,
        // which is at least 10, so the count is divided by 10000f to give 1.2345, which gets the
        // "w" suffix.
        if(item.getViewNumber()>999){
            double v=item.getViewNumber()/1000f;
            if(v>=10){
                v=item.getViewNumber()/10000f;
                holder.setText(R.id.tv_flow_nub,
                        MathUtil.keep1decimal(v)+"w");// 流量热度
            }else {
                holder.setText(R.id.tv_flow_nub,
                        MathUtil.keep1decimal(v)+"k");// 流量热度
            }
        }else if(item.getViewNumber()<=0){
            holder.setText(R.id.tv_flow_nub,
                    "0");// 流量热度
        }else {
            holder.setText(R.id.tv_flow_nub,
                    item.getViewNumber()+"");
        }

        //用户头像
        if(item.getAuthName()!=null){
            if(item.getAuthName().contains("http")){
                GlideUtils.load(mContext, item.getAuthName(),holder.getView(R.id.iv_authorLogo));
            }else {
                GlideUtils.load(mContext, "https://static.example/"+item.getAuthName(),holder.getView(R.id.iv_authorLogo));
            }
        }else {
            GlideUtils.load(mContext, R.mipmap.qdz_logo,holder.getView(R.id.iv_authorLogo));
        }

        // This check runs after the avatar load, so its fixed label and logo override both earlier
        // bindings. The literal string "null" is treated the same as a real null.
        if((item.getUserName()==null||item.getUserName().equals("null"))&&(item.getAuthName()==null||item.getAuthName().equals("null"))){
            holder.setText(R.id.tv_authorName,"一县一特");
            GlideUtils.load(mContext, R.mipmap.qdz_logo,holder.getView(R.id.iv_authorLogo));
        }
        LinearLayout ll_tag=holder.getView(R.id.ll_tag);
        ll_tag.setVisibility(View.GONE);
    }
}
