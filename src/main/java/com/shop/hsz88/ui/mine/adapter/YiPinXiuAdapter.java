/*
 * Binds activity list entries to item_onpinxiu_layout rows, showing a picture, title, unsigned
 * price, time and a sales count with HTML colouring.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.bean.ActivityBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class YiPinXiuAdapter extends BaseQuickAdapter<ActivityBean.EtListBean, BaseViewHolder> {

    public YiPinXiuAdapter() {
        super(R.layout.item_onpinxiu_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityBean.EtListBean bean) {
        // TextUtils.isEmpty treats null and "" alike, so both show the qdz_logo resource instead
        // of loading an image.
        if (!TextUtils.isEmpty(bean.getPictureUrl())){
            GlideUtils.load(mContext, bean.getPictureUrl(), (ImageView) holder.getView(R.id.iv_activity));
        }else {
            holder.setImageResource(R.id.iv_activity,R.mipmap.qdz_logo);
        }
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_money, MathUtil.priceForAppWithOutSign(bean.getPrice()));
        holder.setText(R.id.tv_time, bean.getTime());
        // For a sale amount of 12 the markup renders as 已销 12件, with the number in a coloured
        // span.
        String saleAmount="已销<font color='#00AB39'> "+bean.getSaleAmount()+"</font>件";
        // API 24 and later use the two-argument fromHtml with legacy mode; older versions only
        // have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.setText(R.id.tv_sale, Html.fromHtml(saleAmount, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.setText(R.id.tv_sale, Html.fromHtml(saleAmount));
        }
    }
}
