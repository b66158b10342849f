/*
 * Binds venue cards with a logo, name, goods count and follow count, plus a nested three-column
 * grid of the venue's goods. The grid is built per bind with a new VenueGoodsAdapter. The
 * go-to-venue and city-card areas are registered as child clicks, so the screen that owns this
 * adapter handles them through its child click listener.
 */
package com.shop.hsz88.ui.venue.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.venue.bean.VenueBean;
import com.shop.hsz88.utils.GlideUtils;

public class VenueAdapter extends BaseQuickAdapter<VenueBean.VenuesBean, BaseViewHolder> {
    public VenueAdapter() {
        super(R.layout.item_venue_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenueBean.VenuesBean item) {
        // The qdz_logo mipmap is passed along with the head URL as the error image.
        GlideUtils.loadIsError(mContext, item.getVenueHeadUrl(), (ImageView) helper.getView(R.id.iv_venue_logo), R.mipmap.qdz_logo);
        helper.setText(R.id.tv_venue_name, item.getVenueName());
        helper.setText(R.id.tv_goods_count, item.getGoodsCount() + "款商品");
        helper.setText(R.id.tv_favorite_count, item.getFavoriteCount() + item.getFollowCount() + "人关注");
        //商品列表
        ImageView iv_venue_no_goods = helper.getView(R.id.iv_venue_no_goods);
        RecyclerView rc_venue_goods = helper.getView(R.id.rc_venue_goods);
        // A null or empty goods list shows the no-goods image in place of the grid. Both branches
        // set both views because the row view is recycled and may still carry the previous venue's
        // state.
        if (item.getGoodsList() == null || item.getGoodsList().size() == 0) {
            iv_venue_no_goods.setVisibility(View.VISIBLE);
            rc_venue_goods.setVisibility(View.GONE);
        } else {
            iv_venue_no_goods.setVisibility(View.GONE);
            rc_venue_goods.setVisibility(View.VISIBLE);
            // A fresh grid manager and inner adapter are created on every bind, and replaceData
            // then fills the grid with only this venue's goods.
            rc_venue_goods.setLayoutManager(new GridLayoutManager(QdzApplication.mContext, 3));
            VenueGoodsAdapter mVenueGoodsAdapter = new VenueGoodsAdapter();
            rc_venue_goods.setAdapter(mVenueGoodsAdapter);
            mVenueGoodsAdapter.replaceData(item.getGoodsList());
        }
        // These are child clicks, not item clicks; the listener receives the view id to tell the
        // two areas apart.
        helper.addOnClickListener(R.id.ll_go_venue);
        helper.addOnClickListener(R.id.ll_city_card);
    }
}
