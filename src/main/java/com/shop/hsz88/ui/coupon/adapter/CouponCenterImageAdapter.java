/*
 * Feeds the coupon-center banner. Each page loads its image and, when the page carries a coupon
 * list, fills a horizontal row with a CouponCenterHotAdapter sized to a third of the screen width.
 * A tap on a coupon in that row goes to the listener given at construction, with both the page
 * position and the coupon's index in the row.
 */
package com.shop.hsz88.ui.coupon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.coupon.bean.CouponCenterBannerBean;
import com.shop.hsz88.ui.coupon.common.CouponCenterBannerHolder;
import com.shop.hsz88.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CouponCenterImageAdapter extends BannerAdapter<CouponCenterBannerBean, CouponCenterBannerHolder> {

    /**
     * This listener may be null, in which case coupon taps do nothing.
     */
    private onCouponCenterHotClickListener onCouponCenterHotClickListener;
    /**
     * 屏幕的宽
     */
    private int screenWidth;

    /**
     * bannerPosition is the page index given to onBindView, and position is the coupon's index
     * inside that page's row.
     */
    public interface onCouponCenterHotClickListener {
        void onCouponClick(int bannerPosition, int position);
    }

    public CouponCenterImageAdapter(List<CouponCenterBannerBean> data, int mScreenWidth, onCouponCenterHotClickListener onCouponCenterHotClickListener) {
        super(data);
        this.onCouponCenterHotClickListener = onCouponCenterHotClickListener;
        this.screenWidth = mScreenWidth;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public CouponCenterBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.coupon_banner_imageview_layout, parent, false);
        // The inflated params are replaced with MATCH_PARENT in both directions so the view fills
        // the banner page.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new CouponCenterBannerHolder(view);
    }

    @Override
    public void onBindView(CouponCenterBannerHolder holder, CouponCenterBannerBean data, int position, int size) {
        String url;
        // Any name containing http anywhere is used as a full URL as it is. Otherwise the name is
        // appended to the fixed image host.
        if (!data.getCouponBannerImager().contains("http")) {
            url = "https://images.example/" + data.getCouponBannerImager();
        } else {
            url = data.getCouponBannerImager();
        }
        GlideUtils.loadAdjustViewBounds(QdzApplication.mContext, url, holder.imageView);
        // A null coupon list hides the row. An empty but non-null list still shows the row, with
        // no cards in it.
        if (data.getCouponList() != null) {
            holder.rv_hot_coupon.setVisibility(View.VISIBLE);
            // A new layout manager and inner adapter are built on every bind, so a recycled holder
            // never keeps the previous page's coupons or click target.
            LinearLayoutManager layoutManager = new LinearLayoutManager(QdzApplication.mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rv_hot_coupon.setLayoutManager(layoutManager);
            holder.rv_hot_coupon.setNestedScrollingEnabled(false);
            // On a 1080 pixel screen each card is 360 wide and, by the hot adapter's ratio, 226
            // high.
            CouponCenterHotAdapter couponCenterHotAdapter = new CouponCenterHotAdapter(screenWidth / 3);
            holder.rv_hot_coupon.setAdapter(couponCenterHotAdapter);
            couponCenterHotAdapter.replaceData(data.getCouponList());
            couponCenterHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int CouponClickPosition) {
                    if (onCouponCenterHotClickListener != null) {
                        onCouponCenterHotClickListener.onCouponClick(position, CouponClickPosition);
                    }

                }
            });
        } else {
            holder.rv_hot_coupon.setVisibility(View.GONE);
        }
    }


}
