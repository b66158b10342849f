/*
 * Supplies banner pages for MinuteThemeBanner items. Each page is an ImageView inflated from a
 * banner layout and wrapped in an ImageHolder, then filled by Glide from the item's picture path,
 * with a bundled image shown for null items.
 */
package com.shop.hsz88.ui.home.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.ImageHolder;
import com.shop.hsz88.ui.home.bean.MinuteThemeBanner;
import com.shop.hsz88.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MinuteBannerAdapter extends BannerAdapter<MinuteThemeBanner, ImageHolder> {
    public MinuteBannerAdapter(List<MinuteThemeBanner> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_imageview_layout);
        // A corner rounding of 20 is applied only on API 21 and above; older devices keep square
        // corners.
        if (Build.VERSION.SDK_INT >= 21)
            BannerUtils.setBannerRound(imageView, 20);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, MinuteThemeBanner data, int position, int size) {
        if (data!=null) {
            String pictureUrl = "https://cdn.example/"+data.getPictureUrl();
            GlideUtils.load(QdzApplication.mContext, pictureUrl, holder.imageView);
        } else {
            holder.imageView.setImageResource(R.mipmap.image2);
        }
    }
}
