/*
 * Fills one list row for each MyBrowseBean.GuysBean, using a layout chosen by the caller. The row
 * gets a display name, a count, a time string and an avatar loaded by Glide, with the qdz_logo
 * image shown on error.
 */
package com.shop.hsz88.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.home.bean.MyBrowseBean;
import com.shop.hsz88.utils.GlideUtils;

public class ShowBrowseAdapter extends BaseQuickAdapter<MyBrowseBean.GuysBean, BaseViewHolder> {
    public ShowBrowseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBrowseBean.GuysBean item) {
        // A null or empty nickname falls back to the user id.
        if (item.getNickName()!=null&&!item.getNickName().equals("")){
            helper.setText(R.id.tv_name,item.getNickName());
        }else {
            helper.setText(R.id.tv_name,item.getUserId());
        }
        helper.setText(R.id.tv_count,item.getCount());
        helper.setText(R.id.tv_time,item.getTimeStr());
        // Paths containing "http" are used whole; other paths get the CDN base prefixed.
        if (item.getPhotoUrl()!=null&& item.getPhotoUrl().contains("http")){
            GlideUtils.loadIsError(mContext,item.getPhotoUrl(),(ImageView)helper.getView(R.id.user_icon),R.mipmap.qdz_logo);
        }else {
            GlideUtils.loadIsError(mContext,"https://cdn.example/"+item.getPhotoUrl(),(ImageView)helper.getView(R.id.user_icon),R.mipmap.qdz_logo);
        }
    }
}
