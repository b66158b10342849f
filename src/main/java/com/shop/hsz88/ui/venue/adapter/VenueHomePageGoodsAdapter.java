/*
 * Binds recommended goods on the venue home page into the same cell layout as the venue goods
 * grid. Each cell shows the title, a square image a third of the display width after two dp_10
 * margins, and a price chosen by health status and the global ambassador flag. A click opens the
 * product detail screen for the goods id.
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

public class VenueHomePageGoodsAdapter extends BaseQuickAdapter<VenueRecommendBean.RecommendGoodsBean, BaseViewHolder> {
    public VenueHomePageGoodsAdapter() {
        super(R.layout.item_venue_goods_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenueRecommendBean.RecommendGoodsBean item) {
        RelativeLayout goods_layout = helper.getView(R.id.goods_layout);
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());
        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);

        //设置宽高
        WindowManager wm = (WindowManager) QdzApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Example: a 720 px display with dp_10 at 20 px gives 720 − 40 = 680. The float dimension
        // is truncated by the cast.
        int width = wm.getDefaultDisplay().getWidth() - (int) (QdzApplication.getContext().getResources().getDimension(R.dimen.dp_10) * 2);
        ViewGroup.LayoutParams lp = iv_goods_image.getLayoutParams();
        // Integer division gives 680 / 3 = 226 px per side, and equal sides keep the image square.
        lp.width = width / 3;
        lp.height = width / 3;
        iv_goods_image.setLayoutParams(lp);

        // The picture list value is passed straight to GlideUtils.load as the image source.
        GlideUtils.load(mContext, item.getPictureList(), iv_goods_image);
        TextView tv_price = helper.getView(R.id.tv_price);

        // Status 1 with the ambassador flag shows only the unsigned health price. Any other
        // combination shows only the normal block with the unsigned regular price.
        if (item.getHealthStatus() == 1) {  //参加专享活动
            if (Constant.isAmbassador) { //爱心大使
                helper.getView(R.id.ll_health_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_normal_price).setVisibility(View.GONE);

                helper.setText(R.id.tv_health_price, MathUtil.priceForAppWithOutSign(item.getHealthPrice()));

            } else {
                helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);

                tv_price.setText(MathUtil.priceForAppWithOutSign(item.getPrice()));
            }
        } else {    //普通价格
            helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
            helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
            tv_price.setText(MathUtil.priceForAppWithOutSign(item.getPrice()));
        }


        // A listener set on each bind replaces the previous one, so the captured item always
        // matches the shown row.
        goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's mContext starts the detail screen with the goods id, own-sale flag
                // and store id.
                CommodityDetailActivity.start(mContext, item.getGoodsId(), item.getOwnSale(), item.getStoreId());
            }
        });
    }
}
