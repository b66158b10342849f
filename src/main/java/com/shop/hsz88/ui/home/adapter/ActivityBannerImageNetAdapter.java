/*
 * Feeds a banner carousel with HomeActivityBannerBean items, inflating one ImageView per page and
 * loading each item's banner picture into it through GlideUtils.
 */
package com.shop.hsz88.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.ImageHolder;
import com.shop.hsz88.ui.home.bean.HomeActivityBannerBean;
import com.shop.hsz88.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ActivityBannerImageNetAdapter extends BannerAdapter<HomeActivityBannerBean, ImageHolder> {

    public ActivityBannerImageNetAdapter(List<HomeActivityBannerBean> mDatas) {
        //设置数据，也可以调用banner提供的方法
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {

        // The layout's root must itself be an ImageView, because the inflated view is cast
        // directly and handed to ImageHolder.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.activity_banner_imageview_layout);
        imageView.setAdjustViewBounds(true); //使imageView布局比例更适配图片
        return new ImageHolder(imageView);
    }


    @Override
    public void onBindView(ImageHolder holder, HomeActivityBannerBean data, int position, int size) {
        // A bannerPic that contains "http" anywhere is loaded as given. Any other value is treated
        // as a relative path and prefixed with the static file host.
        if (data.getBannerPic().contains("http")) {
            GlideUtils.loadAdjustViewBounds(QdzApplication.mContext, data.getBannerPic(), holder.imageView);
        } else {
            GlideUtils.loadAdjustViewBounds(QdzApplication.mContext, "https://static.shop.example/" + data.getBannerPic(), holder.imageView);
        }

    }
}
