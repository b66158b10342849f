/*
 * Binds the goods already chosen for a publish draft: title, image, one price and a clear button.
 * The clear button's clicks go to the adapter's child-click listener, so removing an item is
 * handled by whoever registers that listener.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishDraftsEchoBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class CulturalPublishChooseGoodsAdapter extends BaseCompatAdapter<CulturalPublishDraftsEchoBean.EchoGoodsBean, BaseViewHolder> {

    public CulturalPublishChooseGoodsAdapter() {
        super(R.layout.item_cultural_publish_choose_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, CulturalPublishDraftsEchoBean.EchoGoodsBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());

        ImageView imageView = (ImageView) helper.getView(R.id.iv_goods_image);
        GlideUtils.load(mContext, item.getPictureList(), imageView);

        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);


        // Ambassadors see the health price for health items and the normal price row is hidden;
        // non-ambassadors see only the normal price, with no health price shown.
        if (item.getHealthStatus() == 1) {
            if (Constant.isAmbassador) {
                helper.getView(R.id.ll_health_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_normal_price).setVisibility(View.GONE);
                // tv_price is left as it was in this branch, which is harmless only because its
                // row is hidden.
                helper.setText(R.id.tv_health_price, MathUtil.priceForAppWithOutSign(item.getHealthPrice()));
            } else {
                helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
                tvPrice.setText(MathUtil.priceForAppWithOutSign(item.getPrice()));
            }
        } else {
            helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
            helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
            tvPrice.setText(MathUtil.priceForAppWithOutSign(item.getPrice()));
        }

        // Registers iv_clear with the adapter so a tap reaches its OnItemChildClickListener along
        // with the row position; nothing in this adapter removes the row itself.
        helper.addOnClickListener(R.id.iv_clear);
    }
}
