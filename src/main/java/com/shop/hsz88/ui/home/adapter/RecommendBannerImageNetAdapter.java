/*
 * Supplies recommendation banner pages from BannerBean.Banner items. It inflates an ImageView for
 * each page and loads each picture through GlideUtils.loadAdjustViewBounds so the view sizes to
 * the image.
 */
package com.shop.hsz88.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.ImageHolder;
import com.shop.hsz88.ui.home.bean.BannerBean;
import com.shop.hsz88.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class RecommendBannerImageNetAdapter extends BannerAdapter<BannerBean.Banner, ImageHolder> {

    public RecommendBannerImageNetAdapter(List<BannerBean.Banner> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.activity_recommend_banner_imageview_layout);
        // Lets the view adjust its bounds to keep the loaded image's aspect ratio.
        imageView.setAdjustViewBounds(true);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean.Banner data, int position, int size) {
        if (data.getPictureUrl().contains("http")){
            GlideUtils.loadAdjustViewBounds(QdzApplication.mContext,data.getPictureUrl(),holder.imageView);
        }else {
            GlideUtils.loadAdjustViewBounds(QdzApplication.mContext,"https://cdn.example/"+data.getPictureUrl(),holder.imageView);
        }
    }
}
