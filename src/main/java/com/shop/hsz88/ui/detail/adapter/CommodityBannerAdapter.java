/*
 * Banner adapter that shows each URL string in its list as one page. onCreateHolder inflates
 * banner_detail_layout, whose root must be an ImageView, rounds its corners and wraps it in
 * ImageHolder. onBindView loads the page's URL into that view with Glide, center-cropped.
 */
package com.shop.hsz88.ui.detail.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class CommodityBannerAdapter extends BannerAdapter<String, ImageHolder> {

    public CommodityBannerAdapter(List<String> data) {
        //设置数据
        super(data);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //获取到itemview,再创建holder
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_detail_layout);
        //通过工具类设置圆角效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A corner radius of 20 is applied only from Lollipop up; older devices keep square
            // corners.
            BannerUtils.setBannerRound(imageView,20);
        }
        return new ImageHolder(imageView);
    }

    /**
     * Glide is bound to the application context, so the request is not tied to the hosting
     * screen's lifecycle.
     */
    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        //设置数据
        Glide.with(QdzApplication.getContext())
                .load(data)
                .centerCrop()
                .into(holder.imageView);
    }

}
