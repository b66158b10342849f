/*
 * Binds one venue goods entry per row in a grid-like list: it sets the name, sizes the image to a
 * square a third of the usable screen width, loads the picture, and picks which price block to
 * show. A health price is shown only when the entry has a health status of 1 and the global
 * ambassador flag is set; every other case shows the normal price. Tapping the row opens the goods
 * detail screen with that entry's ids.
 */
package com.shop.hsz88.ui.venue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.venue.bean.VenueRecommendBean;
import com.shop.hsz88.utils.DensityUtil;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

/**
 * Items are the nested goods beans of a venue recommendation, and each row is inflated from
 * item_venue_goods_layout.
 */
public class VenueHomePageVenuesGoodsAdapter extends BaseQuickAdapter<VenueRecommendBean.RecommendVenueBean.VenueGoodsBean, BaseViewHolder> {
    public VenueHomePageVenuesGoodsAdapter() {
        super(R.layout.item_venue_goods_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenueRecommendBean.RecommendVenueBean.VenueGoodsBean item) {
        RelativeLayout goods_layout = helper.getView(R.id.goods_layout);
        TextView title = helper.getView(R.id.tv_title);
        title.setText(item.getGoodsName());
        ImageView imageView = helper.getView(R.id.iv_goods_image);
        // The width is read from the application context's default display on every bind rather
        // than cached, so each row gets the same size for the current display.
        WindowManager wmManager = (WindowManager) QdzApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Usable width is the display width minus twice the dp_10 dimension, read in pixels; for
        // example, a 1080 px display with dp_10 at 30 px gives 1080 - 60 = 1020.
        int windowWidth = wmManager.getDefaultDisplay().getWidth() - (int) (QdzApplication.getContext().getResources().getDimension(R.dimen.dp_10) * 2);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        // Dividing by three gives three images per row width; with 1020 this is 340 px, and
        // integer division drops any remainder.
        int width = windowWidth / 3;
        layoutParams.width = width;

        // Height equals width, so the image box is always square whatever the picture's own aspect
        // ratio.
        layoutParams.height = width;
        imageView.setLayoutParams(layoutParams);

        GlideUtils.load(mContext,  item.getPictureUrl(),imageView);

        TextView mTvNormalPrice = helper.getView(R.id.tv_price);
        // A health status other than 1 goes straight to the normal price branch below, whatever
        // the ambassador flag says.
        if (item.getHealthStatus() == 1) {//有健康价
            boolean isShowHealthPrice=false;
            // Constant.isAmbassador is a shared static flag, so its value at bind time decides the
            // price; rows already on screen keep the old choice until they are bound again.
            if (Constant.isAmbassador) {
                isShowHealthPrice=true;
            }

            // The two price blocks are always switched together, one VISIBLE and one GONE, so a
            // recycled row never shows both.
            if (isShowHealthPrice) {
                helper.getView(R.id.ll_health_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_normal_price).setVisibility(View.GONE);
                helper.setText(R.id.tv_health_price, MathUtil.priceForAppWithOutSign(item.getHealthPrice()));
            } else {
                helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
                mTvNormalPrice.setText(MathUtil.priceForAppWithOutSign(item.getPrice()));
            }

        } else {
            helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
            helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
            // Same outcome as the non-ambassador branch above; both format the plain price without
            // a currency sign.
            mTvNormalPrice.setText(MathUtil.priceForAppWithOutSign(item.getPrice()));
        }


        // The detail screen gets the goods id, own-sale flag and store id, and is started from the
        // row view's (activity) context.
        goods_layout.setOnClickListener(view -> CommodityDetailActivity.start(view.getContext(), item.getId(),item.getOwnSale(),item.getStoreId()));

    }
}
