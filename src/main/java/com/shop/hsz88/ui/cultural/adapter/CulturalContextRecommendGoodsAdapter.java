/*
 * Binds a recommended-goods card with name, logo and a single price. Ambassadors see the health
 * price for health items in place of the normal one; everyone else sees the normal price.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.cultural.bean.CulturalContextBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class CulturalContextRecommendGoodsAdapter extends BaseCompatAdapter<CulturalContextBean.goodsVOSBean, BaseViewHolder> {

    public CulturalContextRecommendGoodsAdapter() {
        super(R.layout.item_cultural_context_recommend_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, CulturalContextBean.goodsVOSBean item) {
        helper.setText(R.id.tv_goods_title, item.getName());

        // Only health items seen by an ambassador switch to the health-price layout; the other two
        // branches both show the normal price, so tv_price and ll_health_price must always be set
        // together to undo a recycled row.
        if (item.getHealthStatus() == 1) {
            if (Constant.isAmbassador) {
                helper.getView(R.id.ll_health_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
                helper.setText(R.id.tv_health_price, MathUtil.priceForAppWithOutSign(item.getHealthPrice()));
            } else {
                helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(item.getPrice()));
            }
        } else {
            helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
            helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(item.getPrice()));
        }

        // The logo is passed to GlideUtils as is, with no host prefix added here.
        GlideUtils.load(mContext, item.getLogo(), (ImageView) helper.getView(R.id.iv_thumbnail));
    }
}
