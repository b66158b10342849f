/*
 * Renders one goods line inside an OrderAdapter store row: image, title, spec, gift tag, unit
 * price and quantity. The parent sets activityType before replaceData. That value decides whether
 * the price shows as money next to a separate symbol view or as a rounded amount with a 贡献值
 * suffix.
 */
package com.shop.hsz88.ui.order.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.shopcar.bean.ConfirmOrderBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class OrderCommodityAdapter extends BaseQuickAdapter<ConfirmOrderBean.ListEntity.ListItemEntity, BaseViewHolder> {

    private int activityType;

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public OrderCommodityAdapter() {
        super(R.layout.item_commodity_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.ListEntity.ListItemEntity item) {
        // A null path loads no image. A path containing "http" is used as it is. Any other path is
        // treated as relative and gets a fixed host prefix.
        if (item.getPhotoUrl() != null) {
            if (item.getPhotoUrl().contains("http")) {
                GlideUtils.load(mContext, item.getPhotoUrl(), helper.getView(R.id.iv_img));
            } else {
                GlideUtils.load(mContext, "https://cloud.example/" + item.getPhotoUrl(), helper.getView(R.id.iv_img));
            }
        }
        helper.setText(R.id.tv_title, item.getGoods_name());
        // The spec text is set only when present, so a null spec leaves whatever text the recycled
        // view held. Each <br> marker becomes one space.
        if (item.getSpec_info() != null) {
            helper.setText(R.id.tv_spec, item.getSpec_info().replace("<br>", " "));
        }
        // Only a gift flag of exactly 1 shows the gift tag; any other value hides it.
        if (item.getWhether_choose_gift() == 1) {
            helper.getView(R.id.tv_gift).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_gift).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_money, MathUtil.stringKeep2Decimal(item.getPrice()));
        // The count gets an x prefix, so a count of 3 shows as x3.
        helper.setText(R.id.tv_num, "x" + item.getCount());
        // In contribution mode the symbol view is hidden, so the rounded number and its suffix
        // stand alone.
        if (activityType == 8) {//贡献值
            helper.getView(R.id.tv_symbol).setVisibility(View.GONE);
            helper.setText(R.id.tv_money, MathUtil.priceForAppRound(item.getPrice())+"贡献值");
        } else {
            helper.getView(R.id.tv_symbol).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_money, MathUtil.stringKeep2Decimal(item.getPrice()));
        }

    }

}
