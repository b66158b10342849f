/*
 * Binds one browsed goods item inside a footprint group; it is the nested adapter created by
 * FooTPointTimeAdapter. It chooses between the ambassador price and the normal price and dims
 * invalid goods. On click it opens CommodityDetailActivity directly, without a host callback.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.mine.bean.FootPointBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyToast;

public class FootPointAdapter extends BaseQuickAdapter<FootPointBean.ListEntity.ListItemEntity, BaseViewHolder> {

    public FootPointAdapter() {
        super(R.layout.footpoint_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootPointBean.ListEntity.ListItemEntity item) {

        // The health price uses priceForAppWithOutSign, while the normal price uses
        // stringKeep2Decimal on the raw goods price string. Each branch shows one price container
        // and hides the other.
        if (item.getHealthStatus() == 1) {
            // 健康大使的时候显示用户健康大使价
            if (Constant.isAmbassador) {
                helper.getView(R.id.ll_health_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_normal_price).setVisibility(View.GONE);
                helper.setText(R.id.tv_health_price, MathUtil.priceForAppWithOutSign(item.getHealthPrice()));
            } else {
                helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_price, MathUtil.stringKeep2Decimal(item.getGoods_price()));
            }
        } else {
            helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
            helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price, MathUtil.stringKeep2Decimal(item.getGoods_price()));
        }

        helper.setText(R.id.tv_sale, "销量"+item.getGoods_sale()+"件");
        helper.setText(R.id.tv_title,item.getGoods_name());
        // The image path is loaded as it is, without the base-URL prefix; an empty or null path
        // skips loading.
        if (!TextUtils.isEmpty(item.getGoods_img_path())) {
            GlideUtils.load(mContext, item.getGoods_img_path(), helper.getView(R.id.iv_pic));
        }
        LinearLayout layout=helper.getView(R.id.foot_layout);
        // An item counts as valid only when both delete_status and goods_status are 0.
        if (item.getDelete_status() ==0 && item.getGoods_status()==0){
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
            layout.setAlpha(1f);
        }else {
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            layout.setAlpha(0.5f);
        }
        // Validity is checked again at click time; invalid goods show a short toast instead of
        // opening the detail page.
        layout.setOnClickListener(view -> {
            if (item.getDelete_status() ==0 && item.getGoods_status()==0){
                CommodityDetailActivity.start(mContext, item.getGoods_id(),item.getOwnSale(),item.getStoreId());
            }else {
                MyToast.showShort(mContext, "商品已失效");
            }
        });
    }
}
