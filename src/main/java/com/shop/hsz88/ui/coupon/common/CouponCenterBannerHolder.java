/*
 * Holds the two views of one banner page, looked up once when the holder is built so binding code
 * can reuse them.
 */
package com.shop.hsz88.ui.coupon.common;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;

/**
 * 领券中心轮播的一页（布局 coupon_banner_imageview_layout）：背景图 iv_image，
 * 以及图上一排横向的热门优惠券 rv_hot_coupon。
 */
public class CouponCenterBannerHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    /**
     * Public, so binding code assigns to these views directly without getters.
     */
    public RecyclerView rv_hot_coupon;

    public CouponCenterBannerHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.iv_image);
        rv_hot_coupon = view.findViewById(R.id.rv_hot_coupon);
    }
}
