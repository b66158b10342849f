/*
 * Binds recommended venue cards on the venue home page. Each card has a logo, name, goods and
 * follow counts, a followed badge, and a nested three-column goods grid served by a new
 * VenueHomePageVenuesGoodsAdapter on each bind. The go-to-venue and city-card areas are child
 * clicks, handled by the screen through the adapter's child click listener.
 */
package com.shop.hsz88.ui.venue.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.venue.bean.VenueRecommendBean;
import com.shop.hsz88.utils.GlideUtils;

//场馆首页场馆推荐adapter
public class VenueHomePageVenuesAdapter extends BaseQuickAdapter<VenueRecommendBean.RecommendVenueBean, BaseViewHolder> {
    public VenueHomePageVenuesAdapter() {
        super(R.layout.item_venue_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenueRecommendBean.RecommendVenueBean item) {
        // A null or empty head URL skips loading and shows the default logo instead.
        if (item.getVenueHeadUrl() != null && !item.getVenueHeadUrl().equals("")) {
            // absolute URLs are used as they are, relative paths get the static host
            if (item.getVenueHeadUrl().startsWith("http")) {
                GlideUtils.loadIsError(mContext, item.getVenueHeadUrl(), (ImageView) helper.getView(R.id.iv_venue_logo), R.mipmap.qdz_logo);
            } else {
                // The relative path is joined directly after a base URL that ends in a slash, so a
                // path that already starts with one yields a double slash.
                String url = "https://static.shop.example/" + item.getVenueHeadUrl();
                GlideUtils.loadIsError(mContext, url, (ImageView) helper.getView(R.id.iv_venue_logo), R.mipmap.qdz_logo);
            }
        } else {
            // Setting the default logo directly also replaces any image left in a recycled row.
            helper.setImageResource(R.id.iv_venue_logo, R.mipmap.qdz_logo);
        }

        helper.setText(R.id.tv_venue_name, item.getVenueName());
        helper.setText(R.id.tv_goods_count, item.getGoodsCount() + "款商品");
        helper.setText(R.id.tv_favorite_count, item.getFavoriteCount() + item.getFollowCount() + "人关注");
        LinearLayout llVenueFollowed = helper.getView(R.id.ll_venue_followed);
        // equals is called on the favorite value itself, so it must be non-null. Only the exact
        // string "1" shows the followed badge, and any other value hides it.
        if (item.getIsFavorite().equals("1")) {
            llVenueFollowed.setVisibility(View.VISIBLE);
        } else {
            llVenueFollowed.setVisibility(View.GONE);
        }

        //商品列表
        ImageView iv_venue_no_goods = helper.getView(R.id.iv_venue_no_goods);
        RecyclerView rc_venue_goods = helper.getView(R.id.rc_venue_goods);
        // A null or empty goods list shows the no-goods image instead of the grid. Both views are
        // set in each branch because rows are recycled.
        if (item.getGoodsList() == null || item.getGoodsList().size() == 0) {
            iv_venue_no_goods.setVisibility(View.VISIBLE);
            rc_venue_goods.setVisibility(View.GONE);
        } else {
            iv_venue_no_goods.setVisibility(View.GONE);
            rc_venue_goods.setVisibility(View.VISIBLE);
            // A new grid manager and inner adapter are built per bind, and replaceData loads only
            // this venue's goods into the grid.
            rc_venue_goods.setLayoutManager(new GridLayoutManager(QdzApplication.mContext, 3));
            VenueHomePageVenuesGoodsAdapter homePageVenuesGoodsAdapter = new VenueHomePageVenuesGoodsAdapter();
            rc_venue_goods.setAdapter(homePageVenuesGoodsAdapter);
            homePageVenuesGoodsAdapter.replaceData(item.getGoodsList());
        }
        // Registered as child clicks, so the listener tells the two areas apart by view id.
        helper.addOnClickListener(R.id.ll_go_venue);
        helper.addOnClickListener(R.id.ll_city_card);
    }
}
