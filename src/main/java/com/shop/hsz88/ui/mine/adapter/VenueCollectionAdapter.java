/*
 * Binds each collected venue entry to a row of item_venue_collection_layout: convert fills in the
 * logo, province, name and counts, then picks between an on-sale layout, which may nest a
 * three-column goods grid, and a not-open layout. Clicks on the go-venue and city-card views go
 * through the adapter's own child-click mechanism. The delete button instead calls the listener
 * set through setOnDeleteClickListener with the entry's id. Because rows are recycled, each branch
 * sets every view's visibility and background again.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.venue.adapter.VenueGoodsAdapter;
import com.shop.hsz88.ui.venue.bean.VenueBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.widgets.SwipeMenuLayout;

public class VenueCollectionAdapter extends BaseQuickAdapter<VenueBean.VenuesBean, BaseViewHolder> {

    public VenueCollectionAdapter() {
        super(R.layout.item_venue_collection_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, VenueBean.VenuesBean bean) {
        // Loads the venue head image, falling back to the qdz_logo resource if loading fails.
        GlideUtils.loadIsError(mContext, bean.getVenueHeadUrl(), (ImageView) holder.getView(R.id.iv_venue_logo), R.mipmap.qdz_logo);
        holder.setText(R.id.tv_province, bean.getProvinceName());
        holder.setText(R.id.tv_venue_name, bean.getVenueName());
        holder.setText(R.id.tv_goods_count, bean.getGoodsCount() + "款商品");
        // If both counts are numbers they are summed before the suffix is appended, so 3 and 4
        // show as 7人关注; a String on either side would be concatenated instead.
        holder.setText(R.id.tv_favorite_count, bean.getFavoriteCount()+bean.getFollowCount() + "人关注");
        ImageView iv_venue_no_goods = holder.getView(R.id.iv_venue_no_goods);
        RecyclerView rc_venue_goods = holder.getView(R.id.rc_venue_goods);
        LinearLayout ll_city_card = holder.getView(R.id.ll_city_card);
        LinearLayout ll_go_venue = holder.getView(R.id.ll_go_venue);
        SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipeMenuLayout);

        // getIsSale() must not be null, since equals is called on it; any value other than "0"
        // takes the not-open layout.
        if (bean.getIsSale().equals("0")) {
            // Clears the not-open background that a recycled row may still carry from the else
            // branch.
            iv_venue_no_goods.setBackgroundResource(0);
            ll_city_card.setVisibility(View.VISIBLE);
            ll_go_venue.setVisibility(View.VISIBLE);
            if (bean.getGoodsList() == null || bean.getGoodsList().size() == 0) {
                iv_venue_no_goods.setVisibility(View.VISIBLE);
                rc_venue_goods.setVisibility(View.GONE);
            } else {
                iv_venue_no_goods.setVisibility(View.GONE);
                rc_venue_goods.setVisibility(View.VISIBLE);
                // A fresh grid layout manager and goods adapter are created on every bind, so the
                // nested list holds only this entry's goods.
                rc_venue_goods.setLayoutManager(new GridLayoutManager(QdzApplication.mContext,3));
                VenueGoodsAdapter venueGoodsAdapter = new VenueGoodsAdapter();
                rc_venue_goods.setAdapter(venueGoodsAdapter);
                venueGoodsAdapter.replaceData(bean.getGoodsList());
            }
        } else {
            iv_venue_no_goods.setVisibility(View.VISIBLE);
            iv_venue_no_goods.setBackgroundResource(R.mipmap.ic_venue_not_open);
            rc_venue_goods.setVisibility(View.GONE);
            ll_city_card.setVisibility(View.GONE);
            ll_go_venue.setVisibility(View.GONE);
        }
        swipeMenuLayout.setIos(false);
        swipeMenuLayout.setLeftSwipe(true);
        swipeMenuLayout.setSwipeEnable(true);

        // 设置item的 点击事件
        holder.addOnClickListener(R.id.ll_go_venue);
        holder.addOnClickListener(R.id.ll_city_card);

        //删除
        holder.getView(R.id.btnDelete).setOnClickListener(v -> {
            if (mDeleteClickListener != null) {
                mDeleteClickListener.onDeleteClick(bean.getId());
            }
        });
    }


    public interface OnDeleteClickLister {
        void onDeleteClick(String id);
    }

    private OnDeleteClickLister mDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }
}
