/*
 * Renders health-ambassador gift packs: the name in a custom asset font, a picture, an
 * introduction and a price without a sign. The buy button is reported to the host as a child
 * click.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.bean.HealthAmbassadorBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class HealthAmbassadorGiftAdapter extends BaseQuickAdapter<HealthAmbassadorBean.ActivityHealthVosBean, BaseViewHolder> {

    public HealthAmbassadorGiftAdapter() {
        super(R.layout.item_health_ambassador_gift);
    }

    @Override
    protected void convert(BaseViewHolder holder, HealthAmbassadorBean.ActivityHealthVosBean item) {
        TextView giftPackName = holder.getView(R.id.tv_gift_name);
        // The font must exist at this asset path, or createFromAsset throws; it is created again
        // on each bind.
        giftPackName.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/YouSheBiaoTiHei-2.ttf"));
        giftPackName.setText(item.getGiftPackName());
        // A null picture skips loading. Values without "http" get the fixed static base URL
        // prefixed.
        if (item.getGiftPackPicture() != null) {
            if (item.getGiftPackPicture().contains("http")) {
                GlideUtils.loadAdjustViewBounds(mContext, item.getGiftPackPicture(), holder.getView(R.id.iv_giftPackPicture));
            } else {
                GlideUtils.loadAdjustViewBounds(mContext, "https://static.shop.example/" + item.getGiftPackPicture(), holder.getView(R.id.iv_giftPackPicture));
            }
        }
        holder.setText(R.id.tv_giftPackIntroduce,item.getGiftPackIntroduce());
        // The price is formatted without a currency sign.
        holder.setText(R.id.tv_giftPackPrice,MathUtil.priceForAppWithOutSign(item.getGiftPackPrice()));
        // Buy taps are delivered through the host's BaseQuickAdapter child-click listener and
        // carry the item position.
        holder.addOnClickListener(R.id.iv_buy);
    }

}
