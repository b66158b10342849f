/*
 * Banner adapter for the youth Banner library that builds rounded image holders and loads each
 * banner picture by adding a fixed static-host prefix to its relative path.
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

public class HomeImageNetAdapter extends BannerAdapter<BannerBean.Banner, ImageHolder> {

    public HomeImageNetAdapter(List<BannerBean.Banner> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.home_banner_imageview_layout);
        //通过裁剪实现圆角
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, QdzApplication.mContext.getResources().getDimension(R.dimen.dp_10));
        }
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean.Banner data, int position, int size) {
        // The prefix is always added, with no check for an absolute URL as HomeActivityAdapter
        // makes, so the data must hold relative paths.
        String imageUrl = "https://static.shop.example/"+data.getPictureUrl();
        GlideUtils.loadAdjustViewBounds(QdzApplication.mContext,imageUrl,holder.imageView);
    }




}
