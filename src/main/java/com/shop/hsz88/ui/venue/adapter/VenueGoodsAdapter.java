/*
 * Binds goods in a venue card's nested grid. Each cell has the goods name and a square image a
 * third of the display width after two dp_10 margins. The price depends on health status and the
 * global ambassador flag, and a click opens the product detail screen for that item.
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
import com.shop.hsz88.ui.venue.bean.VenueBean;
import com.shop.hsz88.utils.DensityUtil;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class VenueGoodsAdapter extends BaseQuickAdapter<VenueBean.VenuesBean.VenueGoodsBean, BaseViewHolder> {
    public VenueGoodsAdapter() {
        super(R.layout.item_venue_goods_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenueBean.VenuesBean.VenueGoodsBean item) {
        RelativeLayout goods_layout = helper.getView(R.id.goods_layout);
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getGoodsName());
        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);

        //设置宽高
        WindowManager wm = (WindowManager) QdzApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        // getDimension returns float pixels and the cast truncates. Example: a 1080 px display
        // with dp_10 at 30 px gives 1080 − 60 = 1020.
        int width = wm.getDefaultDisplay().getWidth() - (int) (QdzApplication.getContext().getResources().getDimension(R.dimen.dp_10) * 2);
        ViewGroup.LayoutParams lp = iv_goods_image.getLayoutParams();
        // Integer division makes the side width / 3, 340 px in the example, and equal width and
        // height keep the image square.
        lp.width = width / 3;
        lp.height = width / 3;
        iv_goods_image.setLayoutParams(lp);

        GlideUtils.load(mContext, item.getPictureUrl(), iv_goods_image);
        TextView tv_price = helper.getView(R.id.tv_price);

        // Only ambassadors on goods with status 1 see the health price block; everyone else sees
        // the normal block with the regular price unsigned.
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


        // setOnClickListener replaces the listener from the row's previous bind, so the captured
        // item always matches the row shown. The detail screen gets the item's id, own-sale flag
        // and store id.
        goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own (activity) context: Android refuses a start from the application
                // context without FLAG_ACTIVITY_NEW_TASK.
                CommodityDetailActivity.start(v.getContext(), item.getId(), item.getOwnSale(), item.getStoreId());
            }
        });
    }
}
