/*
 * Binds banner entries into a banner library adapter: each page is an ImageView inflated from a
 * layout and wrapped in an ImageHolder, with the image loaded by URL when bound.
 */
package com.shop.hsz88.ui.home.adapter;

import android.os.Build;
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

public  class ImageNetAdapter extends BannerAdapter<BannerBean.Banner, ImageHolder> {

    public ImageNetAdapter(List<BannerBean.Banner> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_imageview_layout);
        // Rounded corners with radius 20 are applied only on Lollipop and newer; older devices
        // keep square corners.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            BannerUtils.setBannerRound(imageView,20);
        }
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean.Banner banner, int position, int size) {
        // The picture path is always prefixed with the static host, so entries here must hold
        // relative paths; HomeActivityAdapter2 instead passes through values containing http.
        String imgUrl = "https://static.shop.example/" + banner.getPictureUrl();
        GlideUtils.load(QdzApplication.mContext,imgUrl,holder.imageView);
    }


}
